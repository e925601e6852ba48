/*
 * Defers getting the DeltaPinCodeHandler until get is first called, then keeps returning the same
 * handler. At construction it saves the scope-aware injector and the current scope flags; the
 * first get restores both around the lookup, so the handler is resolved in the scopes of
 * construction time.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPinCodeHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPinCodeHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPinCodeHandler> {
    private DeltaPinCodeHandler handler;
    private final InjectorLike injector;
    /**
     * A null value means the lookup is finished, or that there was no scope-aware injector at
     * construction, in which case get returns null.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public DeltaPinCodeHandler get() {
        return getDeltaPinCodeHandler();
    }

    public Lazy_DeltaPinCodeHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPinCodeHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    public DeltaPinCodeHandler getDeltaPinCodeHandler() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked under the lock so racing threads resolve the handler only once.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet instance = ScopeSet.get();
                    byte previousScopes = instance.enterScope(this.scopeFlags);
                    Object previousState = scopeAwareInjector.enterScope();
                    try {
                        this.handler = DeltaPinCodeHandler.getInstance(injector);
                        // Cleared only if getInstance returned, so a thrown lookup is retried on
                        // the next get. The volatile write also lets lock-free readers see the
                        // handler set just above.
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
