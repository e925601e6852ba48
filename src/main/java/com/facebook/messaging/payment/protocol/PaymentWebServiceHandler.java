/*
 * Routes each payment operation by its type name to a server API method and wraps that method's
 * parsed answer as a successful operation result. handleOperation reads the operation's bundle,
 * picks the method for the type and pulls from the bundle exactly the params that method expects:
 * a parcelable under the key PaymentProtocolUtil wrote, a single string, the whole bundle, or null
 * for methods that take none. Types without a case go on to the next handler unchanged. The runner
 * is the handler's only field, and every operation uses it.
 */
package com.facebook.messaging.payment.protocol;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.protocol.cards.AddPaymentCardMethod;
import com.facebook.messaging.payment.protocol.cards.EditPaymentCardMethod;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsMethod;
import com.facebook.messaging.payment.protocol.cards.SetPrimaryPaymentCardMethod;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityMethod;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityParams;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinMethod;
import com.facebook.messaging.payment.protocol.pin.SetPaymentPinMethod;
import com.facebook.messaging.payment.protocol.transactions.DeclinePaymentMethod;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionMethod;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsMethod;
import com.facebook.messaging.payment.protocol.transactions.FetchTransactionPaymentCardMethod;

import javax.inject.Inject;

/**
 * The last filter of the payment queue before the terminating handler: runs the payment
 * operations that the app sends through their server methods and passes on any other (deleting a
 * card, changing or deleting the PIN: nothing sends them). A server error fails the operation.
 */
public class PaymentWebServiceHandler implements BlueServiceHandler.Filter {
  /**
   * Runs each chosen ApiMethod with its params; run() returns whatever it yields as the
   * operation's result data.
   */
  private final SingleMethodRunner singleMethodRunner;

  /**
   * Builds the handler without injection, taking the runner from the injector.
   */
  public static PaymentWebServiceHandler getInstance(InjectorLike injector) {
    return new PaymentWebServiceHandler(SingleMethodRunnerImpl.getInstance(injector));
  }

  @Inject
  public PaymentWebServiceHandler(SingleMethodRunner singleMethodRunner) {
    this.singleMethodRunner = singleMethodRunner;
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    Bundle bundle = params.getBundle();
    // Switching on the type name works because every label is a compile-time String constant from
    // PaymentOperationTypes. The bundle keys read below must match the keys PaymentProtocolUtil
    // puts; under any other key, getParcelable and getString return null and the method gets null
    // params.
    switch (params.getType().getName()) {
      case PaymentOperationTypes.FETCH_P2P_SEND_ELIGIBILITY:
        return run(new FetchP2PSendEligibilityMethod(),
            bundle.getParcelable(FetchP2PSendEligibilityParams.PARAMS_KEY));
      case PaymentOperationTypes.FETCH_PAYMENT_CARDS:
        return run(new FetchPaymentCardsMethod(), null);
      case PaymentOperationTypes.FETCH_PAYMENT_PIN:
        return run(new FetchPaymentPinMethod(), null);
      case PaymentOperationTypes.FETCH_PRIMARY_EMAIL_ADDRESS:
        return run(new FetchPrimaryEmailAddressMethod(), null);
      case PaymentOperationTypes.FETCH_TRANSACTION_PAYMENT_CARD:
        return run(new FetchTransactionPaymentCardMethod(),
            bundle.getParcelable("fetchTransactionPaymentCardParams"));
      case PaymentOperationTypes.FETCH_PAYMENT_TRANSACTION:
        return run(new FetchPaymentTransactionMethod(), bundle.getString("transactionId"));
      case PaymentOperationTypes.FETCH_PAYMENT_TRANSACTIONS:
        return run(new FetchPaymentTransactionsMethod(),
            bundle.getParcelable("fetchPaymentTransactionsParams"));
      case PaymentOperationTypes.ADD_PAYMENT_CARD:
        // Adding, editing and verifying a card read their fields from the whole bundle. Editing
        // and verifying share one method class, whose flag picks the card path or its
        // /verification path.
        return run(new AddPaymentCardMethod(), bundle);
      case PaymentOperationTypes.EDIT_PAYMENT_CARD:
        return run(new EditPaymentCardMethod(false), bundle);
      case PaymentOperationTypes.VERIFY_PAYMENT_CARD:
        return run(new EditPaymentCardMethod(true), bundle);
      case PaymentOperationTypes.SET_PRIMARY_PAYMENT_CARD:
        return run(new SetPrimaryPaymentCardMethod(), bundle);
      case PaymentOperationTypes.DECLINE_PAYMENT:
        return run(new DeclinePaymentMethod(), bundle);
      case PaymentOperationTypes.SET_PAYMENT_PIN:
        // Setting and checking the PIN share one method class whose flag picks me/p2p_payment_pin
        // or its /check path; both get the bundle's "pin" string.
        return run(new SetPaymentPinMethod(false), bundle.getString("pin"));
      case PaymentOperationTypes.CHECK_PAYMENT_PIN:
        return run(new SetPaymentPinMethod(true), bundle.getString("pin"));
      default:
        // Any other type is left to the rest of the chain, and that chain's result is returned as
        // is.
        return handler.handleOperation(params);
    }
  }

  /**
   * Generic over the method's param and result types, so the compiler checks each case's params
   * against its method; the runner's value is wrapped with forSuccess.
   */
  private <PARAMS, RESULT> OperationResult run(
      ApiMethod<PARAMS, RESULT> method, PARAMS methodParams) throws Exception {
    return OperationResult.forSuccess(singleMethodRunner.run(method, methodParams));
  }
}
