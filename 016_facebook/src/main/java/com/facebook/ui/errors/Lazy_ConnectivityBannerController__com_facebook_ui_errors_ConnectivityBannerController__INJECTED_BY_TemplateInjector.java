/*
 * Defers building a ConnectivityBannerController until get or provide is first called, then
 * returns that same object on every later call. The constructor records the injector, its
 * scope-aware injector and the ScopeSet scope current at that moment. get re-enters that recorded
 * scope around the build, and clearing scopedInjector marks the build as done.
 */
package com.facebook.ui.errors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ConnectivityBannerController__com_facebook_ui_errors_ConnectivityBannerController__INJECTED_BY_TemplateInjector implements Lazy<ConnectivityBannerController> {
    /**
     * Written only under the lock and before scopedInjector is set to null, so a thread that reads
     * the volatile field as null also sees this value.
     */
    private ConnectivityBannerController instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopedInjector;
    private final byte scopeId;

    public Object provide() {
        return get();
    }

    public Lazy_ConnectivityBannerController__com_facebook_ui_errors_ConnectivityBannerController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopedInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeId = ScopeSet.get().getScope();
    }

    // Resolves the instance once, inside the scope captured at construction.
    public ConnectivityBannerController get() {
        // The unlocked volatile read lets calls after the first skip the lock. The second check
        // inside the lock stops two threads that both saw a non-null value from building twice.
        ScopeAwareInjector currentInjector = this.scopedInjector;
        if (currentInjector != null) {
            synchronized (this) {
                if (this.scopedInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector awareInjector = this.scopedInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scopeId);
                    Object token = awareInjector.enterScope();
                    try {
                        this.instance = ConnectivityBannerController.getInstance(unawareInjector);
                        // Cleared only after a successful build. If getInstance throws, the field
                        // stays set and the next get retries, while the finally block still exits
                        // both scopes.
                        this.scopedInjector = null;
                    } finally {
                        awareInjector.exitScope(token);
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
