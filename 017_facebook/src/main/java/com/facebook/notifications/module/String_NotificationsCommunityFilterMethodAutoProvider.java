/*
 * Supplies the community filter string, which is null from both the instance get and the static
 * provideFilter. getProvider returns an injector-backed Provider that reaches the same null
 * through provideFilter.
 */
package com.facebook.notifications.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class String_NotificationsCommunityFilterMethodAutoProvider extends AbstractProvider<String> {
    public final String get() {
        return null;
    }

    public static String provideFilter() {
        return null;
    }

    public static Provider<String> getProvider(InjectorLike injectorLike) {
        return new Provider_String_NotificationsCommunityFilterMethodAutoProvider__java_lang_String__com_facebook_notifications_annotations_NotificationsCommunityFilter__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
