/*
 * Supplies the community filter string to the injector by calling the static provideFilter method,
 * which returns null. Because scopeAwareInjector is a final field set to null, provide always
 * takes the unscoped branch. The scoped branch would enter a scope before the call and exit it in
 * a finally block, even if provideFilter threw.
 */
package com.facebook.notifications.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_String_NotificationsCommunityFilterMethodAutoProvider__java_lang_String__com_facebook_notifications_annotations_NotificationsCommunityFilter__INJECTED_BY_TemplateInjector implements Provider<String> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    @Override
    public String get() {
        return provide();
    }

    Provider_String_NotificationsCommunityFilterMethodAutoProvider__java_lang_String__com_facebook_notifications_annotations_NotificationsCommunityFilter__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
    }

    private String provide() {
        String value;
        // The returned injector is not kept; only the call itself runs.
        this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                value = String_NotificationsCommunityFilterMethodAutoProvider.provideFilter();
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            value = String_NotificationsCommunityFilterMethodAutoProvider.provideFilter();
        }
        return value;
    }
}
