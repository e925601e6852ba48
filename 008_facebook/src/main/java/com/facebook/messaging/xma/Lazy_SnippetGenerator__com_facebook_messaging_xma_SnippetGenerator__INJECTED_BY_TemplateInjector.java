/*
 * Defers building a SnippetGenerator until the first get(), then returns that same instance on
 * later calls. The constructor captures the injector's scope-aware injector and the ScopeSet's
 * current scope. getOrCreate re-enters both around SnippetGenerator.getInstance, so the object is
 * built under the scope that was in force when this lazy was made.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SnippetGenerator__com_facebook_messaging_xma_SnippetGenerator__INJECTED_BY_TemplateInjector implements Lazy<SnippetGenerator> {
    private SnippetGenerator instance;
    private final InjectorLike injector;
    // Cleared once the instance has been created
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scope;

    @Override
    public SnippetGenerator get() {
        return getOrCreate();
    }

    public Lazy_SnippetGenerator__com_facebook_messaging_xma_SnippetGenerator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.scope = ScopeSet.get().getScope();
    }

    private SnippetGenerator getOrCreate() {
        // Double-checked locking: the volatile field is read outside the lock for the fast path,
        // then read again inside so that only one thread builds the instance.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterScope(this.scope);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = SnippetGenerator.getInstance(scopeUnawareInjector);
                        // Nulling the volatile field after instance is assigned publishes instance
                        // to any thread that later sees null and skips the lock.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeToken);
                        // Scopes are exited in the reverse order of entry, which restores the
                        // ScopeSet scope that was current before this call.
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return this.instance;
    }
}
