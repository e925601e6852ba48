/*
 * Answers whether a payment transaction was sent by the logged-in user, and hands out one instance
 * per Android context. getInstance finds the current context from the injector's thread stack,
 * then looks the instance up in that context's property bag under a lazily made key. It creates
 * and stores the instance on first use.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.user.model.User;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class PaymentTransactionUtil {
    /**
     * Shared fallback instance, used when the context has no property bag.
     */
    private static PaymentTransactionUtil instance;
    /**
     * Serves as both the lock and the property-bag key; it is created once by double-checked
     * locking, which the volatile keeps correct across threads.
     */
    private static volatile Object scopeKey;
    private final Provider<User> loggedInUserProvider;

    private static PaymentTransactionUtil createInstance(InjectorLike injector) {
        return new PaymentTransactionUtil(injector.getProviderWithAnnotation(User.class, LoggedInUser.class));
    }

    @Inject
    public PaymentTransactionUtil(@LoggedInUser Provider<User> loggedInUserProvider) {
        this.loggedInUserProvider = loggedInUserProvider;
    }

    public boolean isSentByLoggedInUser(PaymentTransaction transaction) {
        // The provider is read on every call, so the check uses whoever is logged in at that
        // moment.
        return ((User) this.loggedInUserProvider.get()).getId().equals(transaction.getSender().getId());
    }

    public static PaymentTransactionUtil getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (PaymentTransactionUtil.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Keeps the previous scope so the finally block restores it even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Without a context there is nowhere to scope the instance, so the call fails rather
            // than creating one.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = ((ContextScope) injector.getInstance(ContextScope.class)).getPropertyBag(context);
            PaymentTransactionUtil paymentTransactionUtil;
            // One instance per context; the static field serves when the context has no property bag.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    paymentTransactionUtil = (PaymentTransactionUtil) propertyBag.getProperty(scopeKey);
                } else {
                    paymentTransactionUtil = instance;
                }
                // Lookup and creation happen under the same lock, so concurrent callers for one
                // context get the same instance.
                if (paymentTransactionUtil == null) {
                    paymentTransactionUtil = createInstance(injector);
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, paymentTransactionUtil);
                    } else {
                        instance = paymentTransactionUtil;
                    }
                }
            }
            return paymentTransactionUtil;
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }
}
