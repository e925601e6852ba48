/*
 * Supplies the Boolean FQL-without-action-id flag from
 * MessagesConfigurationModule.isFqlWithoutActionIdEnabled. That method takes two inputs: a
 * Provider for the messenger sync flag and the GatekeeperUtil instance. Both the static and
 * instance paths build the same two inputs, differing only in which injector resolves them.
 */
package com.facebook.orca.app;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return createFqlWithoutActionIdEnabled();
    }

    private static Boolean provideFqlWithoutActionIdEnabledFromInjector(InjectorLike injector) {
        // The sync flag is passed as a Provider, not a resolved Boolean, so the module method
        // chooses whether and when to read it.
        return MessagesConfigurationModule.isFqlWithoutActionIdEnabled(Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector), GatekeeperUtil.getInstance(injector));
    }

    public Boolean createFqlWithoutActionIdEnabled() {
        // Uses this provider as the injector for both inputs, so both come from the same bindings.
        return MessagesConfigurationModule.isFqlWithoutActionIdEnabled(Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(this), GatekeeperUtil.getInstance(this));
    }

    public static Boolean getFqlWithoutActionIdEnabled(InjectorLike injector) {
        return provideFqlWithoutActionIdEnabledFromInjector(injector);
    }

    public static Provider<Boolean> getFqlWithoutActionIdEnabledProvider(InjectorLike injector) {
        return (Provider) new Provider_Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFqlWithoutActionIdEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
