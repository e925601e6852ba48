/*
 * Supplies a Boolean from QuickExperimentClientModule.isUserTrustedWithQEInternals, passing it two
 * lazy TriState providers taken from the auth module's employee and trusted-tester auto providers.
 * The instance path resolves those providers against this provider as the injector, while the
 * static fromInjector path resolves them against the injector it is given. getProvider hands out a
 * wrapper whose get calls fromInjector on each call.
 */
package com.facebook.abtest.qe;

import com.facebook.auth.module.TriState_IsMeUserAnEmployeeMethodAutoProvider;
import com.facebook.auth.module.TriState_IsMeUserTrustedTesterGatekeeperAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean computeUserTrusted(InjectorLike injectorLike) {
        return QuickExperimentClientModule.isUserTrustedWithQEInternals(TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(injectorLike), TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getProvider(injectorLike));
    }

    @Override // com.facebook.inject.AbstractProvider, javax.inject.Provider
    public Boolean get() {
        return provideUserTrusted();
    }

    public Boolean provideUserTrusted() {
        return QuickExperimentClientModule.isUserTrustedWithQEInternals(TriState_IsMeUserAnEmployeeMethodAutoProvider.getProvider(this), TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getProvider(this));
    }

    public static Boolean fromInjector(InjectorLike injectorLike) {
        return computeUserTrusted(injectorLike);
    }

    /**
     * The false flag builds the wrapper without a scope-aware injector, so its get recomputes the
     * value directly and never enters a scope.
     */
    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_IsUserTrustedWithQEInternals__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
