/*
 * Computes the default-post-privacy TriState by handing two values to
 * PrivacyModule.provideIsDefaultPostPrivacyEnabled: the user-in-default-privacy gate value and the
 * FbSharedPreferences instance. The static path resolves both from a given injector. get resolves
 * them through this provider itself. getProvider returns an unscoped Provider that calls
 * getDefaultPostPrivacy again on every get.
 */
package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider extends AbstractProvider<TriState> {
    private static TriState createInstance(InjectorLike injector) {
        return PrivacyModule.provideIsDefaultPostPrivacyEnabled(TriState_IsUserInDefaultPrivacyGatekeeperGatekeeperAutoProvider.getUserInDefaultPrivacyGate(injector), injector.getInstance(FbSharedPreferences.class));
    }

    @Override
    public TriState get() {
        return PrivacyModule.provideIsDefaultPostPrivacyEnabled(TriState_IsUserInDefaultPrivacyGatekeeperGatekeeperAutoProvider.getUserInDefaultPrivacyGate(this), getInstance(FbSharedPreferences.class));
    }

    public static TriState getDefaultPostPrivacy(InjectorLike injector) {
        return TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.createInstance(injector);
    }

    /**
     * Passing false means the returned provider's get skips enterScope and exitScope and calls
     * getDefaultPostPrivacy directly.
     */
    public static Provider<TriState> getProvider(InjectorLike injector) {
        return new Provider_TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_privacy_gating_IsDefaultPostPrivacyEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
