/*
 * Lets callers hold a DeltaTransferStatusHandler without resolving it: the first get calls its
 * getInstance and caches the result for every later call. The scope-aware injector and scope flags
 * present when the wrapper is built are entered again around that call, so the user-scoped lookup
 * runs under the scopes of construction time rather than those of the caller.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaTransferStatusHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaTransferStatusHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaTransferStatusHandler> {
    private DeltaTransferStatusHandler handler;
    private final InjectorLike injector;
    /**
     * Non-null means not yet resolved; if null from the start, get returns null without a lookup.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeFlags;

    @Override
    public DeltaTransferStatusHandler get() {
        return getDeltaTransferStatusHandler();
    }

    public Lazy_DeltaTransferStatusHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaTransferStatusHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeFlags = ScopeSet.get().getScope();
    }

    public DeltaTransferStatusHandler getDeltaTransferStatusHandler() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // The recheck under the lock keeps racing threads from resolving twice.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet instance = ScopeSet.get();
                    byte previousScopes = instance.enterScope(this.scopeFlags);
                    Object previousState = scopeAwareInjector.enterScope();
                    try {
                        this.handler = DeltaTransferStatusHandler.getInstance(injector);
                        // Cleared only after a successful lookup, so a failure is retried on the
                        // next get. Its volatile write makes the handler visible to threads that
                        // skip the lock.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Exits run in reverse order of entry and happen even when the lookup
                        // throws.
                        scopeAwareInjector.exitScope(previousState);
                        instance.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.handler;
    }
}
