/*
 * Supplies the primary-chat-heads Boolean through the injector by calling the no-argument
 * MessagesNotificationModule.isPrimaryChatHeadsEnabled. The instance and static paths make that
 * identical call. Neither path reads its injector, and nothing is cached here.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return get();
    }

    private static Boolean createInstance(InjectorLike injectorLike) {
        // The injector is not used, because the module method needs no inputs.
        return MessagesNotificationModule.isPrimaryChatHeadsEnabled();
    }

    public Boolean get() {
        return MessagesNotificationModule.isPrimaryChatHeadsEnabled();
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        // Built with an extra false argument alongside the injector, as in the other no-input
        // providers here.
        return new Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
