package com.facebook.messaging.payment.dialog;

import android.content.Context;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Runs the recipient's answers to a pending payment on the payment queue, with a progress dialog
 * on the given context while the operation runs. The future gets the operation's result; a failed
 * operation fails the future with a ServiceException.
 */
public class PaymentDialogsHelper {
  private final BlueServiceOperationFactory operationFactory;

  public static PaymentDialogsHelper getInstance(InjectorLike injector) {
    return new PaymentDialogsHelper(DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public static Lazy<PaymentDialogsHelper> getLazy(InjectorLike injector) {
    return new Lazy_PaymentDialogsHelper__com_facebook_messaging_payment_dialog_PaymentDialogsHelper__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public PaymentDialogsHelper(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * Accepts the pending transfer into the card: the card becomes the primary payment card, and
   * the transfer named by transactionId is paid to it.
   */
  public ListenableFuture<OperationResult> processTransfer(
      Context context, String cardId, String transactionId) {
    Bundle bundle = new Bundle();
    bundle.putString("cardId", cardId);
    bundle.putString("transactionId", transactionId);
    return start(context, PaymentOperationTypes.SET_PRIMARY_PAYMENT_CARD, bundle);
  }

  /**
   * Turns down the pending payment from senderId, so it goes back to the sender.
   */
  public ListenableFuture<OperationResult> declinePayment(
      Context context, String senderId, String transactionId) {
    Bundle bundle = new Bundle();
    bundle.putString("transactionId", transactionId);
    bundle.putString("senderId", senderId);
    return start(context, PaymentOperationTypes.DECLINE_PAYMENT, bundle);
  }

  private ListenableFuture<OperationResult> start(Context context, String type, Bundle bundle) {
    return operationFactory.newInstance(type, bundle)
        .setProgressIndicator(new DialogBasedProgressIndicator(context, R.string.processing))
        .start();
  }
}
