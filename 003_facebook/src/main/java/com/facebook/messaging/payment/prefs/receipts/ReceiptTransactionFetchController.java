/*
 * Fetches one payment transaction by id through PaymentProtocolUtil and reports its start, success
 * or failure to a single callback, with completion delivered on the UI executor. setCallback must
 * come first, because fetchTransaction does nothing without a callback. Only one fetch runs at a
 * time. cancelFetch cancels the pending future and drops the callback, so a late result is not
 * reported.
 */
package com.facebook.messaging.payment.prefs.receipts;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ReceiptTransactionFetchController {
  private final Executor uiExecutor;
  private final PaymentProtocolUtil protocolUtil;
  ReceiptTransactionFetchController$Callback callback;
  /**
   * Null before the first fetch and after cancelFetch; a null or finished future means the
   * controller is idle.
   */
  private ListenableFuture<PaymentTransaction> pendingFetch;

  // static controller methods
  private static ReceiptTransactionFetchController createFromInjector(InjectorLike injector) {
    return new ReceiptTransactionFetchController((Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), PaymentProtocolUtil.getInstance(injector));
  }

  public static ReceiptTransactionFetchController getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
  // end static controller methods


  @Inject
  public ReceiptTransactionFetchController(@ForUiThread Executor uiExecutor, PaymentProtocolUtil protocolUtil) {
    this.uiExecutor = uiExecutor;
    this.protocolUtil = protocolUtil;
  }

  public final void setCallback(ReceiptTransactionFetchController$Callback callback) {
    this.callback = callback;
  }

  public final void fetchTransaction(String paymentId) {
    // Without a callback the call returns before any request is made.
    if (callback == null) {
      return;
    }

    // A call made while a fetch is still running is dropped, not queued.
    if (!isIdle()) {
      return;
    }

    pendingFetch = this.protocolUtil.fetchPaymentTransaction(paymentId);
    callback.onFetchStarted();
    Futures.addCallback(pendingFetch, new FutureCallback<PaymentTransaction>() {
      @Override
      public final void onSuccess(PaymentTransaction result) {
        notifySuccess(result);
      }

      private void notifySuccess(PaymentTransaction transaction) {
        // The callback field is read when the result arrives, so clearing it in cancelFetch
        // suppresses the report.
        if (callback != null) {
          callback.onFetchSucceeded(transaction);
        }
      }

      @Override
      public final void onFailure(Throwable t) {
        if (callback != null) {
          callback.onFetchFailed();
        }
      }
    }, this.uiExecutor);
  }

  protected final void cancelFetch() {
    if (pendingFetch != null) {
      // Guava still runs onFailure for a cancelled future; clearing callback below keeps that from
      // being reported as a fetch failure.
      pendingFetch.cancel(true);
      pendingFetch = null;
    }
    callback = null;
  }

  private boolean isIdle() {
    // isDone is also true after failure or cancellation, so any finished fetch allows a new one.
    return pendingFetch == null || pendingFetch.isDone();
  }
}
