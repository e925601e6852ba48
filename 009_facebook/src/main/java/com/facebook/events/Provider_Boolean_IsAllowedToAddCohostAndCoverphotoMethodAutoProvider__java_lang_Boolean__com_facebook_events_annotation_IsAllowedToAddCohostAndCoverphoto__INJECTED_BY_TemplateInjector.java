/*
 * Acts as a lazy javax.inject Provider for the cohost and cover photo gate. It stores an
 * InjectorLike at construction and, on each get, obtains the scope-unaware injector from it. It
 * then asks Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider.getInstance for a fresh
 * value. When a scope-aware injector is set, the lookup runs inside a scope entered beforehand and
 * exited afterward.
 */
package com.facebook.events;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsAllowedToAddCohostAndCoverphoto__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    /**
     * May be null; provideValue checks it to decide whether to wrap the lookup in a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public Boolean get() {
        return provideValue();
    }

    Provider_Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider__java_lang_Boolean__com_facebook_events_annotation_IsAllowedToAddCohostAndCoverphoto__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injectorLike = injector;
        this.scopeAwareInjector = null;
    }

    private Boolean provideValue() {
        // Fetched on every get rather than stored at construction, and passed to getInstance as
        // its InjectorLike.
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            // Enter the scope for the lookup and always restore the previous one afterwards.
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider.getInstance(injector);
                return result;
            } finally {
                // Placed in finally so the scope is exited even when getInstance throws.
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            result = Boolean_IsAllowedToAddCohostAndCoverphotoMethodAutoProvider.getInstance(injector);
            return result;
        }
    }
}
