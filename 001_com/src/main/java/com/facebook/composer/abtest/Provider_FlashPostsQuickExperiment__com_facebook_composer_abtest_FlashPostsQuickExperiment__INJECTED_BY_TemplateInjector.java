/*
 * Supplies the shared FlashPostsQuickExperiment through both the Lazy and Provider interfaces,
 * with get simply calling provideInstance. provideInstance first looks for an existing instance.
 * Only when there is none does it ask FlashPostsQuickExperiment.getInstance to build one with the
 * scope-unaware injector, wrapping the call in the scope captured at construction when the
 * provider was made lazy.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FlashPostsQuickExperiment__com_facebook_composer_abtest_FlashPostsQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<FlashPostsQuickExperiment>, Provider<FlashPostsQuickExperiment> {
    /**
     * Captured at construction only for lazy providers and null otherwise; when null, no scope is
     * entered around creation.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injector;

    @Override
    public FlashPostsQuickExperiment get() {
        return provideInstance();
    }

    Provider_FlashPostsQuickExperiment__com_facebook_composer_abtest_FlashPostsQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public FlashPostsQuickExperiment provideInstance() {
        // A null injector makes getInstance return the existing instance, or null, without
        // building.
        FlashPostsQuickExperiment singleton = FlashPostsQuickExperiment.getInstance(null);
        if (singleton == null) {
            // Not created yet: build it, inside the captured scope when there is one.
            ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeObject = this.scopeAwareInjector.enterScope();
                try {
                    // getInstance locks and checks again, so two callers that both found null
                    // still end up with one instance.
                    singleton = FlashPostsQuickExperiment.getInstance(unscopedInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeObject);
                }
            } else {
                singleton = FlashPostsQuickExperiment.getInstance(unscopedInjector);
            }
        }
        return singleton;
    }
}
