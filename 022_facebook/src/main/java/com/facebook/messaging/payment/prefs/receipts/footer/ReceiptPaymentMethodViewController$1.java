/*
 * Receives the payment card fetch result on the UI executor. It clears the controller's cached
 * future first, then passes the card, which may be null, or the failure to the controller's static
 * handlers.
 */
package com.facebook.messaging.payment.prefs.receipts.footer;

import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class ReceiptPaymentMethodViewController$1 implements FutureCallback<PaymentCard> {
  final ReceiptPaymentMethodViewController controller;

  ReceiptPaymentMethodViewController$1(ReceiptPaymentMethodViewController receiptPaymentMethodViewController) {
    controller = receiptPaymentMethodViewController;
  }

  @Override // com.google.common.util.concurrent.FutureCallback
  public void onSuccess(@Nullable PaymentCard paymentCard) {
    // Clearing first means any later fetch starts a new request; cancelling a future that has
    // already completed has no effect.
    controller.clearPaymentCardFuture();
    ReceiptPaymentMethodViewController.onPaymentCardFetched(controller, paymentCard);
  }

  @Override // com.google.common.util.concurrent.FutureCallback
  public void onFailure(Throwable th) {
    controller.clearPaymentCardFuture();
    ReceiptPaymentMethodViewController.onPaymentCardFetchFailed(controller, th);
  }
}
