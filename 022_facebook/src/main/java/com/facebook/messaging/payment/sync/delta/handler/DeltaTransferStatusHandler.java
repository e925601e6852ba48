/*
 * Handles a sync delta that reports a new status for a payment transfer. createBundle reads the
 * transfer id, status and timestamp, then either writes an updated copy of the cached transaction
 * to the database or, if none is cached, asks the web fetcher for it; in both cases it broadcasts
 * the change. getInstance keeps one handler per user scope, and getLazy defers that lookup until
 * first use.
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
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.database.handler.CacheFetchPaymentTransactionsHandler;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncWebFetcher;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.DeltaTransferStatus;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@UserScoped
public class DeltaTransferStatusHandler extends PaymentsDeltaHandler {
  /**
   * Identity key for this class in each user scope's instance map; it is volatile so the
   * double-checked creation in getInstance publishes it to every thread.
   */
  private static volatile Object scopeKey;
  private CacheFetchPaymentTransactionsHandler cacheFetchHandler;
  private DbInsertPaymentTransactionsHandler dbInsertHandler;
  private PaymentsSyncWebFetcher webFetcher;

  private PaymentsBroadcaster broadcaster;

  @Override
  protected Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    DeltaTransferStatus transfer = delta.delta.getDeltaTransferStatus();
    long transferFbId = transfer.transferFbId;
    // The numeric status is converted once and used both for the stored copy and for the
    // broadcast.
    PaymentTransaction$TransferStatus transferStatus = PaymentTransaction$TransferStatus.fromInt(transfer.newStatus);
    // If any step in this block throws, the exception is rethrown and no bundle is returned.
    try {
      PaymentTransaction transaction = this.cacheFetchHandler.getTransaction(transferFbId);
      if (transaction == null) {
        // A transfer missing from the cache can't be updated in place, so it is fetched by id,
        // passed as a decimal string.
        this.webFetcher.fetchTransaction(String.valueOf(transferFbId));
      } else {
        this.dbInsertHandler.insertTransaction(
            buildUpdatedTransaction(transaction, transferStatus, transfer.timestampMs));
      }
      // Runs after either branch, so listeners hear of the new status even when only a fetch was
      // started.
      this.broadcaster.notifyTransferStatusChanged(transferStatus, transferFbId);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    Bundle b = new Bundle();
    b.putParcelable("newPaymentsResult", null);
    return b;
  }

  public void applyResult(Bundle resultBundle, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
  }

  /**
   * Builds a new transaction instead of changing the cached one. The id, sender, receiver,
   * creation time and amount are copied and the status is replaced. The delta time goes into the
   * time argument after the completed time, and for COMPLETED also replaces the completed time;
   * any other status keeps the old completed time. Example: COMPLETED at 1500 ms gives "1" in
   * both.
   */
  private PaymentTransaction buildUpdatedTransaction(PaymentTransaction transaction, PaymentTransaction$TransferStatus transferStatus, Long transferTimestampMs) {
    if (transferStatus == PaymentTransaction$TransferStatus.COMPLETED) {
      return new PaymentTransaction(transaction.getId(), transaction.getSender(), transaction.getReceiver(), transaction.getCreationTime(), transferStatus, formatTimestampSeconds(transferTimestampMs), formatTimestampSeconds(transferTimestampMs), transaction.getAmount());
    }
    return new PaymentTransaction(transaction.getId(), transaction.getSender(), transaction.getReceiver(), transaction.getCreationTime(), transferStatus, transaction.getCompletedTime(), formatTimestampSeconds(transferTimestampMs), transaction.getAmount());
  }

  private String formatTimestampSeconds(Long timestampMs) {
    // Truncates to whole seconds as a decimal string, so 1999 ms gives "1"; a null timestamp
    // yields null rather than failing on unboxing.
    return timestampMs == null ? null : String.valueOf(TimeUnit.MILLISECONDS.toSeconds(timestampMs.longValue()));
  }

  public static DeltaTransferStatusHandler getInstance(InjectorLike injector) {
    // Key under which the instance is cached in each user scope.
    if (scopeKey == null) {
      synchronized (DeltaTransferStatusHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // Released in the outer finally however the method exits.
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(scopeKey);
      // A null result is cached as a sentinel so it is not created again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope flags are switched while the instance is built and restored in the finally, even
        // if creation throws.
        byte previousScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          DeltaTransferStatusHandler created;
          try {
            // Dependencies resolve through the entered user scope's injector, so they belong to
            // the same user as this handler.
            created = createInstance(stack.getCurrentInjector());
          } finally {
            userScope.exitScope(stack);
          }
          // putIfAbsent settles a race: if another thread stored a value first, that value is
          // returned and the object built here is dropped; a null return means this thread's value
          // was stored.
          if (created == null) {
            instance = (DeltaTransferStatusHandler) instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaTransferStatusHandler) instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return (DeltaTransferStatusHandler) instance;
    } finally {
      scopeInfo.release();
    }
  }

  private static DeltaTransferStatusHandler createInstance(InjectorLike injector) {
    return new DeltaTransferStatusHandler(PaymentsBroadcaster.getInstance(injector), PaymentsSyncWebFetcher.getInstance(injector), CacheFetchPaymentTransactionsHandler.getInstance(injector), DbInsertPaymentTransactionsHandler.getInstance(injector));
  }

  public static Lazy<DeltaTransferStatusHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaTransferStatusHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaTransferStatusHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeltaTransferStatusHandler(PaymentsBroadcaster broadcaster, PaymentsSyncWebFetcher webFetcher, CacheFetchPaymentTransactionsHandler cacheFetchHandler, DbInsertPaymentTransactionsHandler dbInsertHandler) {
    this.broadcaster = broadcaster;
    this.webFetcher = webFetcher;
    this.cacheFetchHandler = cacheFetchHandler;
    this.dbInsertHandler = dbInsertHandler;
  }
}
