/*
 * Supplies a DeltaNewTransferHandler lazily: nothing is looked up until the first get, which
 * resolves the handler once and caches it for later calls. The scope-aware injector and scope
 * flags captured by the constructor are re-entered around that lookup, so it sees the scopes
 * current when the wrapper was created.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaNewTransferHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaNewTransferHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaNewTransferHandler> {
    private DeltaNewTransferHandler handler;
    private final InjectorLike injector;
    /**
     * Serves as the not-yet-resolved flag; if it was null at construction, no lookup ever happens
     * and get returns null.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public DeltaNewTransferHandler get() {
        return getDeltaNewTransferHandler();
    }

    public Lazy_DeltaNewTransferHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaNewTransferHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    public DeltaNewTransferHandler getDeltaNewTransferHandler() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // The second check, under the lock, stops two threads that both saw a non-null
                // value from resolving twice.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet instance = ScopeSet.get();
                    byte previousScopes = instance.enterScope(this.scopeFlags);
                    Object previousState = scopeAwareInjector.enterScope();
                    try {
                        this.handler = DeltaNewTransferHandler.getInstance(injector);
                        // Set to null only after a lookup that returned, so a lookup that throws
                        // is retried on the next call. Because the field is volatile, readers that
                        // see null also see the handler written before it.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(previousState);
                        instance.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.handler;
    }
}
