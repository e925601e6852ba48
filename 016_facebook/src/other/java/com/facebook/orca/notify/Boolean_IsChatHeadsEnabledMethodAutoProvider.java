/*
 * Supplies the chat-heads-enabled Boolean through the injector by calling the no-argument
 * MessagesNotificationModule.isChatHeadsEnabled. The injector handed to getInstance is never
 * consulted. provide, get and getInstance all reduce to that same call.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsChatHeadsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return get();
    }

    private static Boolean createInstance(InjectorLike injectorLike) {
        // The injector parameter is unused because the module method takes no inputs.
        return MessagesNotificationModule.isChatHeadsEnabled();
    }

    public Boolean get() {
        return MessagesNotificationModule.isChatHeadsEnabled();
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        // Unlike the badge providers in this package, this Provider wrapper is built with an extra
        // false argument alongside the injector.
        return new Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
