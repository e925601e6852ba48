/*
 * Answers whether a payment transaction was sent by the logged-in user by comparing the sender id
 * with the user's id, which is fetched once from the provider and then cached. getInstance
 * provides one instance per Android context. It keeps that instance in the context's property bag,
 * or in a static field when the context has none, and creates it inside the context scope.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.database.model.DbPaymentTransactionData;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.user.model.User;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class PaymentTransactionUtil {
    /**
     * Fallback instance, used only when the current context has no property bag.
     */
    private static PaymentTransactionUtil sInstance;
    /**
     * Created lazily by double-checked locking; it is both the monitor for lookups and the key
     * under which each context's property bag stores the instance.
     */
    private static volatile Object sLock;
    private String cachedUserId;
    private final Provider<User> userProvider;

    private static PaymentTransactionUtil createInstance(InjectorLike injector) {
        return new PaymentTransactionUtil(User_LoggedInUserMethodAutoProvider.getProvider(injector));
    }

    @Inject
    public PaymentTransactionUtil(@LoggedInUser Provider<User> userProvider) {
        this.userProvider = userProvider;
    }

    public final boolean isCurrentUserTransaction(PaymentTransaction transaction) {
        // Compares id strings with equals, so the match is exact and case-sensitive.
        return getCurrentUserId().equals(transaction.getSender().getId());
    }

    public static PaymentTransactionUtil getInstance(InjectorLike injector) {
        if (sLock == null) {
            synchronized (PaymentTransactionUtil.class) {
                if (sLock == null) {
                    sLock = new Object();
                }
            }
        }
        ScopeSet scopeSets = ScopeSet.get();
        byte previousScopes = scopeSets.enterScope((byte) 8);
        PaymentTransactionUtil paymentTransactionUtil;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Context-scoped objects need a current context on the injector thread stack; without
            // one there is nowhere to store the instance, so provisioning is refused.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag contextScopedObjectStore = ContextScope.getPropertyBag(context);
            // One instance per context, or a single shared instance when the context has no object store
            synchronized (sLock) {
                if (contextScopedObjectStore != null) {
                    paymentTransactionUtil = (PaymentTransactionUtil) contextScopedObjectStore.get(sLock);
                } else {
                    paymentTransactionUtil = sInstance;
                }
                if (paymentTransactionUtil == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so that dependencies resolved by
                    // createInstance see this context; exitScope in finally restores the stack
                    // even if creation throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        paymentTransactionUtil = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedObjectStore != null) {
                        contextScopedObjectStore.put(sLock, paymentTransactionUtil);
                    } else {
                        sInstance = paymentTransactionUtil;
                    }
                }
            }
        } finally {
            // Restores the scope state saved on entry, also when an exception is thrown above.
            scopeSets.exitScope(previousScopes);
        }
        return paymentTransactionUtil;
    }

    public final boolean isCurrentUserTransaction(DbPaymentTransactionData transactionData) {
        // The sender id is turned into text before comparing, e.g. a sender id of 42 becomes "42"
        // and matches a user id of "42".
        return getCurrentUserId().equals(String.valueOf(transactionData.getSenderId()));
    }

    private String getCurrentUserId() {
        // The id is read on first use and kept for the instance's lifetime, so later changes to
        // the provided user are not picked up.
        if (this.cachedUserId == null) {
            this.cachedUserId = ((User) this.userProvider.get()).getId();
        }
        return this.cachedUserId;
    }
}
