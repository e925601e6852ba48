/*
 * Defers obtaining the payment-method handler until it is needed, then keeps it. The constructor
 * saves the injector, the scope-aware injector and the current scope byte. get() delegates to
 * resolve(), which calls the handler's getInstance under this object's lock and inside the saved
 * scopes, then clears scopeAwareInjector.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPaymentMethodHandler> {
    /**
     * Holds whatever getInstance returned, null included, and is written only inside the lock.
     */
    private DeltaPaymentMethodHandler instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeSnapshot;

    public Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeSnapshot = ScopeSet.get().getScope();
    }

    @Override // com.facebook.inject.Lazy
    public final DeltaPaymentMethodHandler get() {
        return resolve();
    }

    private DeltaPaymentMethodHandler resolve() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterScope(this.scopeSnapshot);
                    // enterScope on the scope-aware injector returns a token that must be handed
                    // back to exitScope; the finally block does this before restoring the
                    // ScopeSet.
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaPaymentMethodHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        // After the first successful resolution, every call returns here without locking.
        return this.instance;
    }
}
