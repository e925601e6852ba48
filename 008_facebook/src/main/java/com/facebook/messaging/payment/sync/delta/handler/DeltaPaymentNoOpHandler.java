/*
 * Supplies one handler per user scope for payment deltas that need no work: its result builder
 * returns null and its apply step does nothing. getInstance makes the scope key once, enters the
 * user scope from the injector's context, and then reuses or creates the instance in that scope's
 * object map. getLazy defers that lookup until first use.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Handler that builds no result and applies nothing.
 */
@UserScoped
public class DeltaPaymentNoOpHandler extends PaymentsDeltaHandler {
    // Key of the user-scoped instance in the scope's object map
    private static volatile Object scopeKey;

    /**
     * Takes no dependencies, so it needs no injector. getInstance calls it only inside the entered
     * scopes.
     */
    private static DeltaPaymentNoOpHandler createInstance() {
        return new DeltaPaymentNoOpHandler();
    }

    @Inject
    public DeltaPaymentNoOpHandler() {
    }

    public static DeltaPaymentNoOpHandler getInstance(InjectorLike injector) {
        // Double-checked locking on the volatile field makes the key once per class, so every
        // scope map looks this handler up by the same identity key.
        if (scopeKey == null) {
            synchronized (DeltaPaymentNoOpHandler.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        // Without a context there is no user scope to enter, so provisioning fails here.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // A NULL_INSTANCE marker in the map means this scope holds no handler, and callers get
            // null.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // Scope id 4 is entered only while building. The prior id is restored in finally,
                // even if construction throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorStack = userScope.enterScope(scopeInfo);
                    DeltaPaymentNoOpHandler created;
                    try {
                        injectorStack.getCurrentInjector();
                        created = createInstance();
                    } finally {
                        UserScope.exitScope(injectorStack);
                    }
                    // If another thread stored an instance first, putIfAbsent returns it and the
                    // one just built is dropped, so each scope keeps a single handler.
                    instance = (DeltaPaymentNoOpHandler) scopedObjects.putIfAbsent(scopeKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaPaymentNoOpHandler) instance;
        } finally {
            // Runs on every exit, including the early null return and any thrown exception.
            scopeInfo.release();
        }
    }

    @Override
    protected final Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {
        // A null result is fine here because applyResult ignores its arguments.
        return null;
    }

    public final void applyResult(
            Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {}

    public static Lazy<DeltaPaymentNoOpHandler> getLazy(InjectorLike injector) {
        return new Lazy_DeltaPaymentNoOpHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentNoOpHandler__INJECTED_BY_TemplateInjector(injector);
    }
}
