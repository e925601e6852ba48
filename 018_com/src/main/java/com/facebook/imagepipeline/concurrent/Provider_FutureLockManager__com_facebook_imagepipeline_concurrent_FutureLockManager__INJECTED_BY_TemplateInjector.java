/*
 * Supplies the FutureLockManager singleton both as a Provider and as a Lazy. get first asks for an
 * existing instance without building one, and only if none exists builds it through the
 * scope-unaware injector. In the lazy form that build runs inside the scope of the scope-aware
 * injector captured at construction, and the scope is exited in a finally block.
 */
package com.facebook.imagepipeline.concurrent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FutureLockManager__com_facebook_imagepipeline_concurrent_FutureLockManager__INJECTED_BY_TemplateInjector implements Lazy<FutureLockManager>, Provider<FutureLockManager> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_FutureLockManager__com_facebook_imagepipeline_concurrent_FutureLockManager__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        if (isLazy) {
            // Only the lazy form captures a scope-aware injector; when it is null, get builds
            // without entering a scope.
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Object getLazily() {
        return get();
    }

    public FutureLockManager get() {
        // A null injector makes getInstance return the existing instance or null, never build one.
        FutureLockManager instance = FutureLockManager.getInstance(null);
        if (instance == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    FutureLockManager manager = FutureLockManager.getInstance(scopeUnawareInjector);
                    return manager;
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                return FutureLockManager.getInstance(scopeUnawareInjector);
            }
        }
        return instance;
    }
}
