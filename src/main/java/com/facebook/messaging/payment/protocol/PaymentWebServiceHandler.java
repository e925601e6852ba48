// Stand-in for the payments processor behind the payment operations, which can't be had here.
// It answers as a server would for a user who has set up nothing and may not pay: send
// eligibility is refused, there are no cards, no PIN, no primary email and no transactions, and
// every operation that would add, change or use payment data fails.
package com.facebook.messaging.payment.protocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.facebook.messaging.payment.protocol.transactions.FetchTransactionPaymentCardResult;
import com.google.common.collect.ImmutableList;

/**
 * The last filter of the payment queue before the terminating handler: answers the payment
 * operations that PaymentModule routes to the queue and passes on any other.
 */
public class PaymentWebServiceHandler implements BlueServiceHandler.Filter {
  static final String PAYMENTS_UNAVAILABLE = "Payments are not available";

  public static PaymentWebServiceHandler getInstance(InjectorLike injector) {
    return new PaymentWebServiceHandler();
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    String type = params.getType().getName();
    switch (type) {
      case PaymentOperationTypes.FETCH_P2P_SEND_ELIGIBILITY:
        return OperationResult.forSuccess(new FetchP2PSendEligibilityResult(false));
      case PaymentOperationTypes.FETCH_PAYMENT_CARDS:
        return OperationResult.forSuccess(
            new FetchPaymentCardsResult(ImmutableList.<PaymentCard>of()));
      case PaymentOperationTypes.FETCH_PAYMENT_PIN:
        return OperationResult.forSuccess(new FetchPaymentPinResult(null));
      case PaymentOperationTypes.FETCH_PRIMARY_EMAIL_ADDRESS:
        return OperationResult.forSuccess();
      case PaymentOperationTypes.FETCH_TRANSACTION_PAYMENT_CARD:
        return OperationResult.forSuccess(new FetchTransactionPaymentCardResult(null));
      case PaymentOperationTypes.FETCH_PAYMENT_TRANSACTIONS:
        return OperationResult.forSuccess(
            new FetchPaymentTransactionsResult(ImmutableList.<PaymentTransaction>of(), true));
      case PaymentOperationTypes.ADD_PAYMENT_CARD:
      case PaymentOperationTypes.EDIT_PAYMENT_CARD:
      case PaymentOperationTypes.DELETE_PAYMENT_CARD:
      case PaymentOperationTypes.SET_PRIMARY_PAYMENT_CARD:
      case PaymentOperationTypes.SET_PAYMENT_PIN:
      case PaymentOperationTypes.CHANGE_PAYMENT_PIN:
      case PaymentOperationTypes.DELETE_PAYMENT_PIN:
      case PaymentOperationTypes.CHECK_PAYMENT_PIN:
      case PaymentOperationTypes.FETCH_PAYMENT_TRANSACTION:
      case PaymentOperationTypes.VERIFY_PAYMENT_CARD:
      case PaymentOperationTypes.DECLINE_PAYMENT:
        return OperationResult.forError(ErrorCode.API_ERROR, PAYMENTS_UNAVAILABLE);
      default:
        return handler.handleOperation(params);
    }
  }
}
