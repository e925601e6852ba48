/*
 * Supplies the global notification-preference Boolean through the injector by delegating to the
 * no-argument MessagesNotificationModule.isGlobalNotificationPreferenceEnabled. None of the entry
 * points uses its injector for a lookup. Each call re-invokes the module method instead of holding
 * a value.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return get();
    }

    private static Boolean createInstance(InjectorLike injectorLike) {
        // createInstance ignores its injector, since the module method takes no inputs.
        return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
    }

    public Boolean get() {
        return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        // The wrapper receives an extra false argument, the same pattern as the chat-heads
        // provider.
        return new Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
