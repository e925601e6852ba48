/*
 * Postpones obtaining a DeltaBroadcastMessageHandler until get is first called and returns the one
 * obtained object thereafter. The injector and scope byte saved at construction let creation run
 * in the scope context of the code that built this Lazy. getInstance uses double-checked locking
 * with the volatile scopeAwareInjector as its flag and resolves the handler through
 * DeltaBroadcastMessageHandler.getInstance. It clears the flag once the field holds the result.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaBroadcastMessageHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaBroadcastMessageHandler instance;

    @Override // com.facebook.inject.Lazy
    public java.lang.Object get() {
        return getInstance();
    }

    public Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaBroadcastMessageHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // enterScope returns a byte that is kept locally and handed back to exitScope
                    // in the finally block.
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaBroadcastMessageHandler.getInstance(scopeUnawareInjector);
                        // Reached only when creation returns normally; an exception skips it, so
                        // the next get retries under the lock.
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
