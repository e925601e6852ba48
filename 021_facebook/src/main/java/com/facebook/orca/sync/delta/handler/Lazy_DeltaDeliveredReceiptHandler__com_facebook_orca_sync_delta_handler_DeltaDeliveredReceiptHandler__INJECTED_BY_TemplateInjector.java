/*
 * Defers building a DeltaDeliveredReceiptHandler until the first get, then returns that same
 * object every later time. The constructor captures the injector, its scope-aware injector and the
 * scope byte current at construction. getInstance re-enters that captured scope plus the
 * scope-aware injector's scope, calls DeltaDeliveredReceiptHandler.getInstance with the
 * scope-unaware injector, and then nulls scopeAwareInjector to mark the object as built.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaDeliveredReceiptHandler> {
    private final InjectorLike injector;
    /**
     * Acts as the not-built flag: it is non-null until creation succeeds, and volatile so the
     * unlocked check sees the null written under the lock.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaDeliveredReceiptHandler instance;

    @Override // com.facebook.inject.Lazy
    public DeltaDeliveredReceiptHandler get() {
        return getInstance();
    }

    public Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaDeliveredReceiptHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaDeliveredReceiptHandler.getInstance(scopeUnawareInjector);
                        // Set to null only after instance is assigned, so a throw from creation
                        // leaves it set and the next get tries again.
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
