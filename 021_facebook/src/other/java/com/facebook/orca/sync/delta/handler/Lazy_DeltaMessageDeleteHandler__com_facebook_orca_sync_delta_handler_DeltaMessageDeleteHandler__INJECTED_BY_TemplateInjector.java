/*
 * Creates a DeltaMessageDeleteHandler lazily and memoizes it. The constructor records the
 * injector, the scope-aware injector it exposes and the current ScopeSet scope. The first
 * getInstance enters the recorded scope and the scope-aware injector's scope, obtains the handler
 * from DeltaMessageDeleteHandler.getInstance, stores it, and nulls scopeAwareInjector. Every later
 * call sees that null without locking and returns the stored handler.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMessageDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaMessageDeleteHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMessageDeleteHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaMessageDeleteHandler instance;

    @Override // com.facebook.inject.Lazy
    public java.lang.Object get() {
        return getInstance();
    }

    public Lazy_DeltaMessageDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaMessageDeleteHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaMessageDeleteHandler getInstance() {
        // Fast path: once creation has finished, this read is null and no lock is taken.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaMessageDeleteHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        // Runs even when creation throws, so the scope-aware injector's scope is
                        // not left entered; the token from enterScope identifies what to exit.
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(offset);
                    }
                }
            }
        }
        return this.instance;
    }
}
