/*
 * Entry point for a payments sync payload. It hands the payload's deltas and first sequence id to
 * the shared SyncPayloadHandler on the payments queue type. It also passes a no-op sniffer, the
 * ensured data fetcher, the database handler, the handler supplier and itself as the completion
 * callback. Both callbacks do nothing. One instance exists per user scope, created through
 * getInstance, and its collaborators come from their own scoped getInstance methods.
 */
package com.facebook.messaging.payment.sync.delta;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.sync.PaymentsSyncDbHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
import com.facebook.sync.delta.DeltasWithSequenceIdsFactory$DeltaNoOpSniffer;
import com.facebook.sync.delta.SyncPayloadHandler;
import com.facebook.sync.delta.SyncPayloadHandler$SyncPayloadHandlerCallback;
import com.facebook.sync.model.IrisQueueTypes;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Sync payload handler implementation class for Payments deltas.
 */
@UserScoped
public class PaymentsSyncPayloadHandler implements SyncPayloadHandler$SyncPayloadHandlerCallback {
  private static volatile Object scopeKey;
  private final PaymentsSyncDbHandler dbHandler;
  private final PaymentsDeltaEnsuredDataFetcher ensuredDataFetcher;
  private final PaymentsDeltaHandlerSupplier handlerSupplier;
  private final SyncPayloadHandler payloadHandler;

  /**
   * Reports forced-fetch deltas (set field 8) as no-ops to the delta factory; their real work is
   * done by the ensured data fetcher.
   */
  private final DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaPaymentWrapper> noOpSniffer =
      new DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaPaymentWrapper>() {
    @Override
    public boolean isNoOp(DeltaPaymentWrapper deltaItem) {
      return deltaItem.getSetField() == 8;
    }
  };

  /**
   * Each dependency comes from its own scoped getInstance, so all of them share this user scope.
   * The argument order must match the constructor: fetcher, then db handler.
   */
  private static PaymentsSyncPayloadHandler createInstance(InjectorLike injector) {
    return new PaymentsSyncPayloadHandler(
        PaymentsDeltaEnsuredDataFetcher.getInstance(injector),
        PaymentsSyncDbHandler.getInstance(injector),
        PaymentsDeltaHandlerSupplier.getInstance(injector),
        SyncPayloadHandler.getInstance(injector));
  }

  /**
   * Returns the instance held for the current user scope, creating it on first use.
   */
  public static PaymentsSyncPayloadHandler getInstance(InjectorLike injector) {
    // Double-checked locking publishes a single key object for all user scopes.
    if (scopeKey == null) {
      synchronized (PaymentsSyncPayloadHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Creation needs an Android context to enter the user scope; without one, this throws instead.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A stored null marker means this scope holds no handler, and null is returned.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          PaymentsSyncPayloadHandler created;
          try {
            // Building this instance also triggers creation of the fetcher and supplier within the
            // same scope if they don't exist yet.
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored an instance first, that one is returned, so a scope never
          // holds two payload handlers.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (PaymentsSyncPayloadHandler) instance;
    } finally {
      // Release runs on every path out of the scope.
      scopeInfo.release();
    }
  }

  @Inject
  public PaymentsSyncPayloadHandler(
      PaymentsDeltaEnsuredDataFetcher ensuredDataFetcher,
      PaymentsSyncDbHandler dbHandler,
      PaymentsDeltaHandlerSupplier handlerSupplier,
      SyncPayloadHandler payloadHandler) {
    this.ensuredDataFetcher = ensuredDataFetcher;
    this.dbHandler = dbHandler;
    this.handlerSupplier = handlerSupplier;
    this.payloadHandler = payloadHandler;
  }

  public final void handlePayload(PaymentSyncPayload paymentSyncPayload) {
    // firstDeltaSeqId is unboxed, so a payload without it throws before any delta is handled.
    payloadHandler.handleDeltas(
        IrisQueueTypes.PAYMENTS_QUEUE_TYPE,
        paymentSyncPayload.deltas,
        paymentSyncPayload.firstDeltaSeqId.longValue(),
        noOpSniffer,
        ensuredDataFetcher,
        dbHandler,
        handlerSupplier,
        this);
  }

  /**
   * Nothing extra is done after a successful sync.
   */
  @Override public final void onSyncComplete() {}

  /**
   * Failures are not acted on here.
   */
  @Override public final void onFailure() {}
}
