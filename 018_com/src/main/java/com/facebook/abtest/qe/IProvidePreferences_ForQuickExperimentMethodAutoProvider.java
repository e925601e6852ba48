/*
 * Supplies the experiment preferences object from QuickExperimentPrefsModule.providePreferences,
 * handing it a lazy Provider of the trusted-with-QE-internals Boolean rather than the value
 * itself, so the flag is recomputed each time that provider's get is called. The instance path
 * binds the provider to this object as injector, while fromInjector binds it to the injector
 * passed in.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.provider.IProvidePreferences;

public final class IProvidePreferences_ForQuickExperimentMethodAutoProvider extends AbstractProvider<IProvidePreferences> {
    private static IProvidePreferences computePreferences(InjectorLike injectorLike) {
        return QuickExperimentPrefsModule.providePreferences(Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider.getProvider(injectorLike));
    }

    @Override // com.facebook.inject.AbstractProvider, javax.inject.Provider
    public IProvidePreferences get() {
        return providePreferences();
    }

    public IProvidePreferences providePreferences() {
        return QuickExperimentPrefsModule.providePreferences(Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider.getProvider(this));
    }

    public static IProvidePreferences fromInjector(InjectorLike injectorLike) {
        return computePreferences(injectorLike);
    }
}
