/*
 * Before payment deltas are applied, this scans a batch and starts web fetches for every
 * forced-fetch delta, identified by set field 8. For each one it fetches either a single
 * transaction by its transfer id or the payment methods. It always returns an empty
 * PaymentsPrefetchedSyncData, so the fetches happen only as side effects. One instance exists per
 * user scope: getInstance looks it up in the scope's instance map under a static key and builds it
 * on first use.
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
import com.facebook.messaging.payment.sync.connection.PaymentsSyncWebFetcher;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentForcedFetch;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaEnsuredDataFetcher;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Ensured data fetcher to do the fetching required for Payment deltas.
 */
@UserScoped
public class PaymentsDeltaEnsuredDataFetcher
    implements DeltaEnsuredDataFetcher<PaymentsPrefetchedSyncData, DeltaPaymentWrapper> {
  /**
   * Identity key for this class in each user scope's instance map. It is created once, and
   * volatile so other threads see the published object.
   */
  private static volatile Object scopeKey;
  private final PaymentsSyncWebFetcher webFetcher;

  private static PaymentsDeltaEnsuredDataFetcher createInstance(InjectorLike injector) {
    return new PaymentsDeltaEnsuredDataFetcher(
        PaymentsSyncWebFetcher.getInstance(injector));
  }

  @Override
  public final PaymentsPrefetchedSyncData fetchEnsuredData(List<DeltaWithSequenceId<DeltaPaymentWrapper>> deltas) {
    // The returned object holds nothing fetched; callers only learn that processDeltas ran to the
    // end.
    return processDeltas(deltas);
  }

  /**
   * Returns the instance held for the current user scope, creating it on first use.
   */
  public static PaymentsDeltaEnsuredDataFetcher getInstance(InjectorLike injector) {
    // Double-checked locking: the unlocked check skips the monitor once the key exists, and the
    // locked check stops two threads from each creating a key.
    if (scopeKey == null) {
      synchronized (PaymentsDeltaEnsuredDataFetcher.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // Entering the user scope needs the injector's current Android context; without one,
    // provisioning fails instead of building an unscoped instance.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // The scope info is released in the finally block on every exit path, including the early null
    // return.
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A stored null marker means this scope deliberately holds no instance, so null is returned
      // and nothing is built.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope byte is saved here and restored in the finally block, even if
        // construction throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          PaymentsDeltaEnsuredDataFetcher created;
          try {
            // The scope's own injector is used, so dependencies resolve in the same user scope.
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns that one and created
          // is discarded, so every caller in a scope gets the same object.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (PaymentsDeltaEnsuredDataFetcher) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public PaymentsDeltaEnsuredDataFetcher(PaymentsSyncWebFetcher webFetcher) {
    this.webFetcher = webFetcher;
  }

  private PaymentsPrefetchedSyncData processDeltas(
      List<DeltaWithSequenceId<DeltaPaymentWrapper>> deltas) {
    // Deltas are handled in list order, one fetch at most per delta; an empty list makes no fetch.
    for (DeltaWithSequenceId<DeltaPaymentWrapper> delta: deltas) {
      DeltaPaymentWrapper deltaItemData = delta.delta;
      // 8 is the forced fetch delta.
      if (deltaItemData.getSetField() == 8) {
        DeltaPaymentForcedFetch forcedFetchDelta = deltaItemData.getDeltaPaymentForcedFetch();
        // The transfer id wins: when both fields are set, only the transaction is fetched.
        if (forcedFetchDelta.fetchTransferFbId != null) {
          webFetcher.fetchTransaction(String.valueOf(forcedFetchDelta.fetchTransferFbId));
        } else if (forcedFetchDelta.fetchPaymentMethods != null
            && forcedFetchDelta.fetchPaymentMethods) {
          webFetcher.fetchPaymentMethods();
        }
      }
    }

    return new PaymentsPrefetchedSyncData();
  }

}
