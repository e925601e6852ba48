/*
 * Wraps the payment-message display check as a javax.inject Provider of Boolean. The injector is
 * kept and queried on each get(), so the flag is recomputed per call through
 * Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider. Whether a scope surrounds that call is
 * fixed at construction by withProxy, and the auto-provider's factory passes false.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class InjectedIsPaymentMessageDisplayEnabledProvider implements Provider<Boolean> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    /**
     * This field holds the injector rather than a computed Boolean, so each get() recomputes the
     * flag.
     */
    private final InjectorLike injectorLike;

    InjectedIsPaymentMessageDisplayEnabledProvider(InjectorLike injectorLike, boolean withProxy) {
        this.injectorLike = injectorLike;
        if (withProxy) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            // The scope entered here is always left again, even on failure
            Object current = this.scopeAwareInjector.enterScope();
            try {
                // The return inside try still runs the finally block, so the value is produced
                // before the scope is exited.
                result = Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.isPaymentMessageDisplayEnabled(scopeUnawareInjector);
                return result;
            } finally {
                this.scopeAwareInjector.exitScope(current);
            }
        } else {
            result = Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.isPaymentMessageDisplayEnabled(scopeUnawareInjector);
            return result;
        }
    }
}
