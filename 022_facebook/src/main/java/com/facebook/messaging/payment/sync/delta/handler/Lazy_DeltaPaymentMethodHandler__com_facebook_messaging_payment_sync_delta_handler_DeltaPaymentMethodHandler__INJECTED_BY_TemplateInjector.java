/*
 * Looks up the DeltaPaymentMethodHandler from the injector only when get is first called, and
 * returns that same handler on every later call. The constructor records the scope-aware injector
 * and the current scope flags, and the first get re-enters them so the lookup runs under the
 * scopes active when this wrapper was made.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPaymentMethodHandler> {
    private DeltaPaymentMethodHandler handler;
    private final InjectorLike injector;
    /**
     * Non-null until the handler is resolved. If it was already null at construction, get returns
     * null without any lookup.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public DeltaPaymentMethodHandler get() {
        return getDeltaPaymentMethodHandler();
    }

    public Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    public DeltaPaymentMethodHandler getDeltaPaymentMethodHandler() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again under the lock so threads racing past the first check resolve the
                // handler only once.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet instance = ScopeSet.get();
                    byte previousScopes = instance.enterScope(this.scopeFlags);
                    Object previousState = scopeAwareInjector.enterScope();
                    try {
                        this.handler = DeltaPaymentMethodHandler.getInstance(injector);
                        // Cleared only after getInstance returns, so a throwing lookup leaves it
                        // set and the next get retries. This volatile write also makes the handler
                        // assigned just above visible to threads that skip the lock.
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
