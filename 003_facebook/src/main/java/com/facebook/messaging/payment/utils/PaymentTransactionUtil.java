/*
 * Tells whether a payment transaction was sent by the logged-in user by comparing the two user
 * keys. getInstance keeps one instance per context. It lazily creates a shared key object, enters
 * a scope, and reads the context's property bag. It then stores a newly built instance under that
 * key, or in a static field when the context has no bag.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class PaymentTransactionUtil {
  /**
   * Fallback holder, read and written only when the context has no property bag.
   */
  private static PaymentTransactionUtil unscopedInstance;
  /**
   * Serves both as the property-bag key and as the lock around lookup and creation. It is volatile
   * so the double-checked initialisation below publishes it to all threads.
   */
  private static volatile Object scopeKey;
  private final Provider<User> loggedInUserProvider;

  @Inject
  public PaymentTransactionUtil(@LoggedInUser Provider<User> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public final boolean isFromLoggedInUser(PaymentTransaction transaction) {
    // The provider is queried on every call, so the check uses whoever is logged in at call time,
    // not at construction.
    User loggedInUser = loggedInUserProvider.get();
    UserKey senderKey = transaction.getSender().getUserKey();
    return loggedInUser.getUserKey().equals(senderKey);
  }

  private static PaymentTransactionUtil createInstance(InjectorLike injector) {
    return new PaymentTransactionUtil(
        User_LoggedInUserMethodAutoProvider.getProvider(injector));
  }

  /**
   * Returns the instance kept for the current context, creating it on first use.
   */
  public static PaymentTransactionUtil getInstance(InjectorLike injector) {
    // Double-checked locking: the key is created at most once, even if several threads arrive
    // together.
    if (scopeKey == null) {
      synchronized (PaymentTransactionUtil.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeState = scopeSet.enterScope((byte) 8);
    PaymentTransactionUtil util;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped instance cannot be resolved without a context, so this fails fast instead
      // of caching a wrong instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Holding the key's lock makes the read-check-create-store sequence atomic, so two threads
      // cannot each create an instance for the same context.
      synchronized (scopeKey) {
        if (bag != null) {
          util = (PaymentTransactionUtil) bag.getProperty(scopeKey);
        } else {
          util = unscopedInstance;
        }
        if (util == null) {
          util = createInstance(injector);
          if (bag != null) {
            bag.setProperty(scopeKey, util);
          } else {
            unscopedInstance = util;
          }
        }
      }
    } finally {
      // Runs even when creation throws, so the thread's scope state is always restored.
      scopeSet.exitScope(scopeState);
    }
    return util;
  }
}
