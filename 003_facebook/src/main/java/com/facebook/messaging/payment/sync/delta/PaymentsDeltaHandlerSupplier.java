/*
 * Maps each payment delta to the handler that applies it, choosing by the wrapper's set field.
 * Each handler is held behind a Lazy, so only handlers that are actually requested get built, and
 * after that the same Lazy is reused. getHandler is the only routing point. Any set field without
 * a case throws, so a new delta kind needs a case here before it can be processed. One instance
 * exists per user scope, looked up and created through getInstance with the same
 * key-and-putIfAbsent scheme as the other scoped classes in this package.
 */
package com.facebook.messaging.payment.sync.delta;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.sync.delta.handler.DeltaNewTransferHandler;
import com.facebook.messaging.payment.sync.delta.handler.DeltaPaymentEnableHandler;
import com.facebook.messaging.payment.sync.delta.handler.DeltaPaymentMethodHandler;
import com.facebook.messaging.payment.sync.delta.handler.DeltaPaymentNoOpHandler;
import com.facebook.messaging.payment.sync.delta.handler.DeltaPinCodeHandler;
import com.facebook.messaging.payment.sync.delta.handler.DeltaTransferStatusHandler;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaHandlerSupplier;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class PaymentsDeltaHandlerSupplier
    implements DeltaHandlerSupplier<PaymentsPrefetchedSyncData, DeltaPaymentWrapper> {
  /**
   * Identity key for this class in each user scope's instance map, created lazily once.
   */
  private static volatile Object scopeKey;
  /**
   * Each Lazy resolves its handler on the first get() call, not when this supplier is constructed.
   */
  private final Lazy<DeltaNewTransferHandler> newTransferHandler;
  private final Lazy<DeltaPaymentMethodHandler> paymentMethodHandler;
  private final Lazy<DeltaTransferStatusHandler> transferStatusHandler;
  private final Lazy<DeltaPinCodeHandler> pinCodeHandler;
  private final Lazy<DeltaPaymentNoOpHandler> paymentNoOpHandler;
  private final Lazy<DeltaPaymentEnableHandler> paymentEnableHandler;

  /**
   * getLazy is used for every handler, so building the supplier creates no handler objects.
   */
  private static PaymentsDeltaHandlerSupplier createInstance(InjectorLike injector) {
    return new PaymentsDeltaHandlerSupplier(
        DeltaNewTransferHandler.getLazy(injector),
        DeltaPaymentMethodHandler.getLazy(injector),
        DeltaTransferStatusHandler.getLazy(injector),
        DeltaPinCodeHandler.getLazy(injector),
        DeltaPaymentNoOpHandler.getLazy(injector),
        DeltaPaymentEnableHandler.getLazy(injector));
  }

  /**
   * Returns the instance held for the current user scope, creating it on first use.
   */
  public static PaymentsDeltaHandlerSupplier getInstance(InjectorLike injector) {
    // Double-checked locking ensures only one key object is ever published.
    if (scopeKey == null) {
      synchronized (PaymentsDeltaHandlerSupplier.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Without an Android context on the injector thread stack the user scope can't be entered, so
    // this fails early.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A stored null marker means this scope holds no instance on purpose; null is returned
      // without building one.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The prior scope byte is restored in the finally block whether or not construction
        // succeeds.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          PaymentsDeltaHandlerSupplier created;
          try {
            // Built with the scope's injector, so the Lazy handlers resolve within this user
            // scope.
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // Losing a creation race returns the instance stored first; the newly built one is
          // dropped.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (PaymentsDeltaHandlerSupplier) instance;
    } finally {
      // Release runs on every path, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  public PaymentsDeltaHandlerSupplier(
      Lazy<DeltaNewTransferHandler> newTransferHandler,
      Lazy<DeltaPaymentMethodHandler> paymentMethodHandler,
      Lazy<DeltaTransferStatusHandler> transferStatusHandler,
      Lazy<DeltaPinCodeHandler> pinCodeHandler,
      Lazy<DeltaPaymentNoOpHandler> paymentNoOpHandler,
      Lazy<DeltaPaymentEnableHandler> paymentEnableHandler) {
    this.newTransferHandler = newTransferHandler;
    this.paymentMethodHandler = paymentMethodHandler;
    this.transferStatusHandler = transferStatusHandler;
    this.pinCodeHandler = pinCodeHandler;
    this.paymentNoOpHandler = paymentNoOpHandler;
    this.paymentEnableHandler = paymentEnableHandler;
  }

  @Override
  public final PaymentsDeltaHandler getHandler(DeltaPaymentWrapper deltaItem) {
    // For example, set fields 3, 4 and 5 all return the same payment method handler, so three
    // delta kinds share one handler instance.
    switch (deltaItem.getSetField()) {
      case 1:
        return newTransferHandler.get();
      case 2:
        return transferStatusHandler.get();
      case 3:
      case 4:
      case 5:
        return paymentMethodHandler.get();
      case 6:
        return pinCodeHandler.get();
      // Set field 7 gets the no-op handler, as does the forced-fetch kind below.
      case 7:
        return paymentNoOpHandler.get();
      case 8:
        return paymentNoOpHandler.get();  // Forced fetches are done by the ensured data fetcher.
      case 9:
        return paymentEnableHandler.get();
      default:
        // Any other set field value, including an unset one, ends processing with an unchecked
        // exception carrying the field number.
        throw new RuntimeException(
            StringLocaleUtil.format(
                "Unsupported contact delta type: %s", new Object[] {deltaItem.getSetField()}));
    }
  }
}
