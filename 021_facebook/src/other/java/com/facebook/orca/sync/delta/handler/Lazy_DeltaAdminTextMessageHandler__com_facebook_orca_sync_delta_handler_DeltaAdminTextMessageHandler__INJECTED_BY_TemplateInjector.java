/*
 * Provides a DeltaAdminTextMessageHandler on demand: nothing is resolved until get, and the first
 * result is kept for all later calls. The constructor snapshots the scope-aware injector and the
 * current ScopeSet scope. getInstance replays that snapshot around a call to
 * DeltaAdminTextMessageHandler.getInstance with the scope-unaware injector. It then drops the
 * scope-aware injector as the sign that the work is done.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaAdminTextMessageHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaAdminTextMessageHandler instance;

    public Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    @Override // com.facebook.inject.Lazy
    public java.lang.Object get() {
        return getInstance();
    }

    public DeltaAdminTextMessageHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaAdminTextMessageHandler.getInstance(scopeUnawareInjector);
                        // If the handler comes back null, that null is cached too, since clearing
                        // this field ends all further attempts.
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
