/*
 * Supplies the Boolean internal-prefs flag from
 * MessagesConfigurationModule.isInternalPrefsEnabled. Its four inputs are the logged-in User, the
 * FbAppType, GatekeeperUtil, and a trusted-tester TriState. Static calls resolve each input from
 * the injector passed in, and instance calls resolve each from this provider.
 */
package com.facebook.orca.app;

import com.facebook.auth.annotations.IsMeUserTrustedTester;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.util.TriState;
import com.facebook.config.application.FbAppType;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import javax.inject.Provider;

public final class Boolean_IsInternalPrefsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return createInternalPrefsEnabled();
    }

    private static Boolean provideInternalPrefsEnabledFromInjector(InjectorLike injector) {
        // User and TriState are looked up by type and annotation, so only bindings tagged
        // LoggedInUser and IsMeUserTrustedTester are used. An unannotated User or TriState binding
        // is not picked up here.
        return MessagesConfigurationModule.isInternalPrefsEnabled(injector.getInstanceWithAnnotation(User.class, LoggedInUser.class), injector.getInstance(FbAppType.class), GatekeeperUtil.getInstance(injector), injector.getInstanceWithAnnotation(TriState.class, IsMeUserTrustedTester.class));
    }

    public Boolean createInternalPrefsEnabled() {
        // Passes the same four lookups in the same argument order as the static path, so a change
        // to the module method's parameters must be made in both places.
        return MessagesConfigurationModule.isInternalPrefsEnabled(getInstanceWithAnnotation(User.class, LoggedInUser.class), getInstance(FbAppType.class), GatekeeperUtil.getInstance(this), getInstanceWithAnnotation(TriState.class, IsMeUserTrustedTester.class));
    }

    public static Boolean getInternalPrefsEnabled(InjectorLike injector) {
        return provideInternalPrefsEnabledFromInjector(injector);
    }

    public static Provider<Boolean> getInternalPrefsEnabledProvider(InjectorLike injector) {
        // Returns a Provider around the injector, not a resolved flag, for callers that read the
        // value through get().
        return (Provider) new Provider_Boolean_IsInternalPrefsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_prefs_shared_IsInternalPrefsEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
