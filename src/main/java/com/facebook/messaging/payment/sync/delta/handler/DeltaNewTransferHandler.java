/*
 * A new transfer is handled in two steps. createBundle reads the transfer's id from the delta,
 * waits for the server's copy, stores it in the payments database and puts it in the bundle.
 * applyResult takes the transfer back out of the bundle and broadcasts its status under the
 * delta's id. Because the fetch throws on failure, nothing is stored or broadcast for a failed
 * fetch.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import android.os.Bundle;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncWebFetcher;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;

import javax.inject.Inject;

/**
 * Handles the new transfer delta: the delta names the transfer, which is fetched from the server
 * and kept in the payments database; the payment screens are told of it once the delta is
 * applied. A failed fetch fails the delta.
 */
public class DeltaNewTransferHandler extends PaymentsDeltaHandler {
  /**
   * Bundle key that passes the fetched transfer from createBundle to applyResult.
   */
  private static final String NEW_PAYMENTS_RESULT = "newPaymentsResult";

  private final PaymentsSyncWebFetcher webFetcher;
  private final DbInsertPaymentTransactionsHandler dbInsertHandler;
  private final PaymentsBroadcaster broadcaster;

  public static DeltaNewTransferHandler getInstance(InjectorLike injector) {
    return new DeltaNewTransferHandler(
        PaymentsSyncWebFetcher.getInstance(injector),
        DbInsertPaymentTransactionsHandler.getInstance(injector),
        PaymentsBroadcaster.getInstance(injector));
  }

  public static Lazy<DeltaNewTransferHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaNewTransferHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaNewTransferHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeltaNewTransferHandler(
      PaymentsSyncWebFetcher webFetcher,
      DbInsertPaymentTransactionsHandler dbInsertHandler,
      PaymentsBroadcaster broadcaster) {
    this.webFetcher = webFetcher;
    this.dbInsertHandler = dbInsertHandler;
    this.broadcaster = broadcaster;
  }

  @Override
  protected Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    // The delta holds the id as a long. It is turned into a string for the fetch path, so 123
    // becomes "123".
    long transferFbId = delta.delta.getDeltaNewTransfer().transferFbId;
    // This call blocks, and a failed fetch throws here, before the insert.
    PaymentTransaction transaction = webFetcher.fetchTransaction(String.valueOf(transferFbId));
    // The transfer is stored before the bundle is built, so the database holds it whether or not
    // the result is applied later.
    dbInsertHandler.insertTransaction(transaction);
    Bundle bundle = new Bundle();
    bundle.putParcelable(NEW_PAYMENTS_RESULT, transaction);
    return bundle;
  }

  @Override
  public void applyResult(Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
    PaymentTransaction transaction = result.getParcelable(NEW_PAYMENTS_RESULT);
    // A bundle without the transfer produces no broadcast.
    if (transaction != null) {
      // The status comes from the fetched transfer, but the id comes from the delta.
      broadcaster.notifyTransferStatusChanged(
          transaction.getTransferStatus(), delta.delta.getDeltaNewTransfer().transferFbId);
    }
  }
}
