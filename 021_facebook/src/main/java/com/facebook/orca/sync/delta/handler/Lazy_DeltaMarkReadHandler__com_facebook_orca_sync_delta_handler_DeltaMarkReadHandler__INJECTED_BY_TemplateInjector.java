/*
 * Holds off creating a DeltaMarkReadHandler until get is called, then caches it for every later
 * call. At construction it stores the injector, that injector's scope-aware injector and the
 * ScopeSet scope in force then. On the first getInstance it restores that scope, enters the
 * scope-aware injector's scope, and resolves the handler through the scope-unaware injector. It
 * then discards the scope-aware injector, so later calls skip straight to the cached field.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMarkReadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkReadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMarkReadHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaMarkReadHandler instance;

    @Override // com.facebook.inject.Lazy
    public DeltaMarkReadHandler get() {
        return getInstance();
    }

    public Lazy_DeltaMarkReadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkReadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        // Captured now so creation later runs under the scopes active when this Lazy was made, not
        // those of the calling thread.
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaMarkReadHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so two threads racing past the first check build the
                // handler only once.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaMarkReadHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(offset);
                    }
                }
            }
        }
        return this.instance;
    }
}
