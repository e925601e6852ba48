/*
 * Provides the payment queue BlueServiceHandler as a user-scoped singleton. getInstance looks it
 * up in the per-user instance map for the current context. On a miss, it builds the handler from
 * the cache, database and web service handlers through PaymentModule.providePaymentQueueHandler.
 * Creation runs inside the user scope and a temporarily entered ScopeSet scope, both undone in
 * finally blocks. get() instead builds a fresh handler from this provider's own lookups without
 * consulting the map.
 */
package com.facebook.messaging.payment;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.protocol.PaymentCacheServiceHandler;
import com.facebook.messaging.payment.protocol.PaymentDbServiceHandler;
import com.facebook.messaging.payment.protocol.PaymentWebServiceHandler;

import java.util.concurrent.ConcurrentMap;

public final class BlueServiceHandler_PaymentQueueMethodAutoProvider extends AbstractProvider<BlueServiceHandler> {
    // Key under which the handler is stored in the user scope's instance map.
    private static volatile Object storeKey;

    private static BlueServiceHandler createInstance(InjectorLike injectorLike) {
        return PaymentModule.providePaymentQueueHandler((PaymentCacheServiceHandler) PaymentCacheServiceHandler.getInstance(injectorLike), (PaymentDbServiceHandler) PaymentDbServiceHandler.getInstance(injectorLike), (PaymentWebServiceHandler) PaymentWebServiceHandler.getInstance(injectorLike));
    }

    private BlueServiceHandler provideHandler() {
        return PaymentModule.providePaymentQueueHandler((PaymentCacheServiceHandler) PaymentCacheServiceHandler.getInstance(this), (PaymentDbServiceHandler) PaymentDbServiceHandler.getInstance(this), (PaymentWebServiceHandler) PaymentWebServiceHandler.getInstance(this));
    }

    public static BlueServiceHandler getInstance(InjectorLike injectorLike) {
        // Lazily creates the identity key with double-checked locking; the volatile field makes
        // the new Object visible to other threads, so every caller uses the same key.
        if (storeKey == null) {
            synchronized (BlueServiceHandler_PaymentQueueMethodAutoProvider.class) {
                if (storeKey == null) {
                    storeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        // A user-scoped value needs a context to find its user scope info, so calls made outside
        // any context scope fail here.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap<Object, Object> instances = scopeInfo.getInstances();
            Object instance = instances.get(storeKey);
            // NULL_MARKER records an earlier creation that returned null, so null is returned
            // without building again.
            if (instance == UserScope.NULL_MARKER) {
                return null;
            }
            if (instance != null) {
                return (BlueServiceHandler) instance;
            }
            // The ScopeSet is switched to the value 4 while the handler is built, and the previous
            // value is restored afterwards.
            byte previousScopes = scopeSet.enterScope((byte) 4);
            try {
                InjectorThreadStack stack = userScope.enterScope(scopeInfo);
                BlueServiceHandler handler;
                try {
                    handler = createInstance(stack.getCurrentInjector());
                } finally {
                    UserScope.exitScope(stack);
                }
                // A null handler is stored as the marker so that later lookups return null.
                Object existing = instances.putIfAbsent(storeKey, handler == null ? UserScope.NULL_MARKER : handler);
                // putIfAbsent settles races: if another thread stored a value first, that stored
                // value is returned and the handler just built here is dropped.
                return existing == null ? handler : (BlueServiceHandler) existing;
            } finally {
                scopeSet.exitScope(previousScopes);
            }
        } finally {
            // Released on every path, including the early returns for cached values.
            scopeInfo.release();
        }
    }

    @Override // javax.inject.Provider
    public final BlueServiceHandler get() {
        return provideHandler();
    }
}
