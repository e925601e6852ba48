/*
 * Defers building the UnderwoodController until get() is first called, then returns that same
 * controller on every later call. The constructor captures the scope-aware injector and the
 * ScopeSet scope current at construction. On the first call, getController re-enters both scopes,
 * resolves the controller through UnderwoodController.getInstance and exits the scopes in reverse
 * order. A null scopeAwareInjector marks the controller as built.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_UnderwoodController__com_facebook_composer_ui_underwood_UnderwoodController__INJECTED_BY_TemplateInjector implements Lazy<UnderwoodController> {
    private final InjectorLike injectorLike;
    /**
     * Stays non-null until the controller is built. It is volatile so the unlocked check in
     * getController sees the null written by another thread.
     */
    @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeType;
    private UnderwoodController controller;

    public Lazy_UnderwoodController__com_facebook_composer_ui_underwood_UnderwoodController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeType = ScopeSet.get().getScope();
    }

    @Override
    public UnderwoodController get() {
        return getController();
    }

    public UnderwoodController getController() {
        // Double-checked locking: the outer test skips the lock once built, and the inner test
        // stops a thread that waited on the lock from building a second controller.
        if (scopeAwareInjector != null) {
            synchronized (this) {
                if (scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopes = ScopeSet.get();
                    byte oldScope = scopes.enterScope(scopeType);
                    Object objectScope = scopeAwareInjector.enterScope();

                    try {
                        controller = UnderwoodController.getInstance(injector);
                        // Cleared only after getInstance returns, so if it throws, the next call
                        // tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(objectScope);
                        scopes.exitScope(oldScope);
                    }
                }
            }
        }

        return controller;
    }
}
