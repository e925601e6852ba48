package com.facebook.feedplugins.findpages;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers getting the find-pages part definition until the first get, then keeps it. The scope bits
 * and scope-aware injector present at construction are re-entered for that call, so resolution
 * sees the same scopes as when the lazy was made.
 */
public class LazyFindPagesPartDefinition implements Lazy<FindPagesPartDefinition> {
    private FindPagesPartDefinition instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopes;

    public LazyFindPagesPartDefinition(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // Captures the scopes active now so provide can restore them later.
        this.scopes = ScopeSet.get().getScope();
    }

    @Override
    public FindPagesPartDefinition get() {
        return provide();
    }

    // Creates the definition once, in the scopes that were active when this lazy was made.
    private FindPagesPartDefinition provide() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again under the lock so only one thread resolves the definition.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterScope(this.scopes);
                    Object scopeState = scopeAwareInjector.enterScope();
                    try {
                        this.instance = FindPagesPartDefinition.getInstance(scopeUnawareInjector);
                        // Cleared only after getInstance returns; if it throws the flag stays set
                        // and the next get tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are left in reverse order of entry, even on failure.
                        scopeAwareInjector.exitScope(scopeState);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.instance;
    }
}
