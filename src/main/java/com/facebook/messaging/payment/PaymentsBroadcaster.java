/*
 * Wraps an FbBroadcastManager and sends one of three action intents. Only the transfer-status
 * intent carries extras: the status and the transfer id, under the EXTRA_ keys that receivers read
 * back.
 */
package com.facebook.messaging.payment;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;

import javax.inject.Inject;

/**
 * Tells the app's payment screens, by local broadcast, that payment data changed after a sync
 * delta: a transfer's status (receipts and the transaction list listen for it), the user's payment
 * cards or the user's PIN.
 */
public class PaymentsBroadcaster {
  /**
   * The actions carry the package name as a prefix so they do not clash with other actions.
   */
  public static final String ACTION_TRANSFER_STATUS_UPDATED =
      "com.facebook.messaging.payment.ACTION_TRANSFER_STATUS_UPDATED";
  public static final String ACTION_PAYMENT_CARD_UPDATED =
      "com.facebook.messaging.payment.ACTION_PAYMENT_CARD_UPDATED";
  public static final String ACTION_PAYMENT_PIN_UPDATED =
      "com.facebook.messaging.payment.ACTION_PAYMENT_PIN_UPDATED";
  public static final String EXTRA_TRANSFER_STATUS = "EXTRA_TRANSFER_STATUS";
  public static final String EXTRA_TRANSFER_ID = "EXTRA_TRANSFER_ID";

  private final FbBroadcastManager broadcastManager;

  public static PaymentsBroadcaster getInstance(InjectorLike injector) {
    // Builds a new broadcaster on each call, bound to the LocalFbBroadcastManager from the
    // injector.
    return new PaymentsBroadcaster(LocalFbBroadcastManager.getInstance(injector));
  }

  @Inject
  public PaymentsBroadcaster(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public void notifyTransferStatusChanged(
      PaymentTransaction$TransferStatus transferStatus, long transferFbId) {
    Intent intent = new Intent(ACTION_TRANSFER_STATUS_UPDATED);
    intent.putExtra(EXTRA_TRANSFER_STATUS, transferStatus);
    // Put as a long, so receivers read it with getLongExtra.
    intent.putExtra(EXTRA_TRANSFER_ID, transferFbId);
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastPaymentPinUpdated() {
    // Carries no extras; receivers learn only that the PIN changed and must reload it themselves.
    broadcastManager.sendBroadcast(new Intent(ACTION_PAYMENT_PIN_UPDATED));
  }

  public void notifyPaymentCardsChanged() {
    // As with the PIN broadcast, no card data is attached, so listeners refetch the cards.
    broadcastManager.sendBroadcast(new Intent(ACTION_PAYMENT_CARD_UPDATED));
  }
}
