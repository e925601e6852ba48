/*
 * Wraps the lookup of a DeltaPaymentNoOpHandler so it happens on the first get rather than at
 * construction; later calls return the cached handler. The constructor saves the scope-aware
 * injector and the active scope flags, and the first get enters both again so the lookup happens
 * under those earlier scopes.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPaymentNoOpHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentNoOpHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPaymentNoOpHandler> {
    private DeltaPaymentNoOpHandler handler;
    private final InjectorLike injector;
    /**
     * Stays non-null until a lookup succeeds; if it starts out null, get simply returns null.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public DeltaPaymentNoOpHandler get() {
        return getDeltaPaymentNoOpHandler();
    }

    public Lazy_DeltaPaymentNoOpHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentNoOpHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    public DeltaPaymentNoOpHandler getDeltaPaymentNoOpHandler() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked inside the lock so that only one of several racing threads performs
                // the lookup.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet instance = ScopeSet.get();
                    byte previousScopes = instance.enterScope(this.scopeFlags);
                    Object previousState = scopeAwareInjector.enterScope();
                    try {
                        this.handler = DeltaPaymentNoOpHandler.getInstance(injector);
                        // Cleared after the lookup returns, so a lookup that throws leaves it set
                        // for a retry. The volatile write also publishes the handler to callers
                        // that skip the lock.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are left in reverse order of entry, even on failure.
                        scopeAwareInjector.exitScope(previousState);
                        instance.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.handler;
    }
}
