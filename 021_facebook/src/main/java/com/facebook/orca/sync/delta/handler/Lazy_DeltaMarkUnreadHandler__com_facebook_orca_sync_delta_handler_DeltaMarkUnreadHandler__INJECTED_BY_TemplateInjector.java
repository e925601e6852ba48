/*
 * Wraps the lookup of a DeltaMarkUnreadHandler so it happens on first use instead of at injection
 * time. State lives in three fields: the injector, a nullable scope-aware injector that signals
 * pending creation, and the scope byte saved in the constructor. getInstance takes the object's
 * lock, enters the saved scope and the scope-aware scope, and fetches
 * DeltaMarkUnreadHandler.getInstance. It then clears the pending marker and leaves both scopes.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMarkUnreadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkUnreadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMarkUnreadHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    /**
     * Not volatile; it can be read without the lock because its write comes before the volatile
     * null write of scopeAwareInjector, which readers check first.
     */
    private DeltaMarkUnreadHandler instance;

    @Override // com.facebook.inject.Lazy
    public DeltaMarkUnreadHandler get() {
        return getInstance();
    }

    public Lazy_DeltaMarkUnreadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkUnreadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaMarkUnreadHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaMarkUnreadHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are left in reverse order of entry, inside finally, so a failed
                        // creation still restores the caller's scope state.
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(offset);
                    }
                }
            }
        }
        return this.instance;
    }
}
