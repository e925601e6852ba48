/*
 * Answers whether a payment transaction was sent by the logged-in user, for either the model
 * object or its database row form, by comparing sender ids as strings. The logged-in user's id is
 * read from the provider on first use and kept for the life of the instance. getInstance hands out
 * one instance per context scope. The instance is stored in the context's property bag when the
 * context has one, and otherwise in a static field, with creation guarded by a shared lock.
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
     * Created lazily with double-checked locking, and volatile makes the new object visible to
     * other threads. It serves both as the monitor for creation and as the key in each context's
     * property bag.
     */
    private static volatile Object sInjectionLock = null;
    private String mLoggedInUserId;
    private final Provider<User> mLoggedInUserProvider;

    private static PaymentTransactionUtil createInstance(InjectorLike injectorLike) {
        return new PaymentTransactionUtil(User_LoggedInUserMethodAutoProvider.getProvider(injectorLike));
    }

    @Inject
    public PaymentTransactionUtil(@LoggedInUser Provider<User> provider) {
        this.mLoggedInUserProvider = provider;
    }

    public final boolean isSentByLoggedInUser(PaymentTransaction paymentTransaction) {
        return getLoggedInUserId().equals(paymentTransaction.getSender().getId());
    }

    public static PaymentTransactionUtil getInstance(InjectorLike injectorLike) {
        PaymentTransactionUtil paymentTransactionUtil;
        if (sInjectionLock == null) {
            synchronized (PaymentTransactionUtil.class) {
                if (sInjectionLock == null) {
                    sInjectionLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved so the finally block can restore it however this method
        // exits.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Without a context there is no scope to cache in, so the call fails instead of
            // creating an unscoped instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so two threads asking for the same
            // context get the same instance.
            synchronized (sInjectionLock) {
                if (propertyBag != null) {
                    paymentTransactionUtil = (PaymentTransactionUtil) propertyBag.get(sInjectionLock);
                } else {
                    paymentTransactionUtil = sInstance;
                }
                if (paymentTransactionUtil == null) {
                    InjectorThreadStack threadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // createInstance runs inside the context scope so its own dependencies resolve
                    // against this context. exitScope in the finally block restores the thread
                    // stack even if creation throws.
                    contextScope.enterScope(context, threadStack);
                    try {
                        paymentTransactionUtil = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.put(sInjectionLock, paymentTransactionUtil);
                    } else {
                        sInstance = paymentTransactionUtil;
                    }
                }
            }
            return paymentTransactionUtil;
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    public final boolean isSentByLoggedInUser(DbPaymentTransactionData dbPaymentTransactionData) {
        // The numeric sender id is turned into a string to match the user's string id; for
        // example, sender 42 becomes "42".
        return getLoggedInUserId().equals(String.valueOf(dbPaymentTransactionData.getSenderId()));
    }

    /**
     * Reads the provider only on the first call; later calls reuse the cached id without asking
     * the provider again.
     */
    private String getLoggedInUserId() {
        if (this.mLoggedInUserId == null) {
            this.mLoggedInUserId = ((User) this.mLoggedInUserProvider.get()).getId();
        }
        return this.mLoggedInUserId;
    }
}
