/*
 * Tells whether a payment transaction, or stored transaction info, was sent by the logged-in user
 * by comparing sender ids as strings. getInstance keeps one instance per Android context. It
 * stores that instance in the context's property bag when one exists, and otherwise in a static
 * field. The instance is created under a lock inside the context scope. The user id is read lazily
 * from the provider on first use and then cached for the instance's life.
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
import com.facebook.messaging.payment.database.model.PaymentTransactionInfo;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.user.model.User;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The util that interacts with PaymentTransaction/PaymentTransactionInfo
 */
@ContextScoped
public class PaymentTransactionUtil {
  /**
   * Holds the instance only when the context has no property bag.
   */
  private static PaymentTransactionUtil INSTANCE;

  // Lock and property bag key for the context scoped instance
  private static volatile Object scopeKey;

  private final Provider<User> loggedInUserProvider;

  private String userId;

  private static PaymentTransactionUtil createInstance(InjectorLike injector) {
    return new PaymentTransactionUtil(
        User_LoggedInUserMethodAutoProvider.getProvider(injector));
  }

  public static PaymentTransactionUtil getInstance(final InjectorLike injector) {
    // scopeKey is created with double-checked locking. The field is volatile, so a thread that
    // sees it as non-null also sees the fully constructed object.
    if (scopeKey == null) {
      synchronized (PaymentTransactionUtil.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    PaymentTransactionUtil instance;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context is required because instances are kept per context. Calling outside a context
      // scope throws ProvisioningException.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Holding scopeKey through both the lookup and the creation stops two threads on the same
      // context from each creating an instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          instance = (PaymentTransactionUtil) propertyBag.getProperty(scopeKey);
        } else {
          instance = INSTANCE;
        }
        if (instance == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope on the current thread's injector stack. The
          // finally block leaves that scope even if createInstance throws.
          contextScope.enterScope(context, threadStack);
          try {
            instance = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          } else {
            INSTANCE = instance;
          }
        }
      }
    } finally {
      // Restores the previous scope whether or not provisioning succeeded.
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }

  @Inject
  public PaymentTransactionUtil(@LoggedInUser Provider<User> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public final boolean isFromCurrentUser(PaymentTransaction paymentTransaction) {
    return getCurrentUserId().equals(paymentTransaction.getSender().getId());
  }

  public final boolean isInfoFromCurrentUser(PaymentTransactionInfo transactionInfo) {
    // The sender id is converted with String.valueOf, so a numeric id 42 matches the user id "42"
    // but not "042".
    return getCurrentUserId().equals(String.valueOf(transactionInfo.getSenderId()));
  }

  private String getCurrentUserId() {
    // The provider is called only on the first call and its id is reused afterward, so this
    // instance does not see a later change of logged-in user.
    if (userId == null) {
      userId = loggedInUserProvider.get().getId();
    }

    return userId;
  }
}
