/*
 * Sits before the next handler in the chain and sees every operation by its type name. Card and
 * PIN fetches are answered from a kept result when one exists; otherwise they go through, and a
 * successful result of the expected type is kept. Operations that change cards or the PIN clear
 * the matching kept result before passing on. All other types pass straight through.
 */
package com.facebook.messaging.payment.protocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;

/**
 * The first filter of the payment queue. It keeps the user's last fetched cards and PIN (the
 * queue's handler chain is user scoped) and answers later fetches of them without going to the
 * web handler; an operation that changes cards or the PIN drops what it kept.
 */
public class PaymentDbServiceHandler implements BlueServiceHandler.Filter {
  /**
   * Null means nothing is kept: there has been no fetch yet, the last fetch failed, or a change
   * operation has run since.
   */
  private OperationResult paymentCardsResult;
  private OperationResult paymentPinResult;

  public static PaymentDbServiceHandler getInstance(InjectorLike injector) {
    return new PaymentDbServiceHandler();
  }

  /**
   * Synchronized so that the check, the call to the next handler and the store happen as one step.
   * As a result, concurrent operations through this instance wait for each other, even while a
   * fetch is in flight.
   */
  @Override
  public synchronized OperationResult handleOperation(
      OperationParams params, BlueServiceHandler handler) throws Exception {
    String type = params.getType().getName();
    switch (type) {
      case PaymentOperationTypes.FETCH_PAYMENT_CARDS:
        if (paymentCardsResult == null) {
          OperationResult result = handler.handleOperation(params);
          // The live result is returned either way; only what is kept depends on success.
          paymentCardsResult = keepIfSuccess(result, FetchPaymentCardsResult.class);
          return result;
        }
        return paymentCardsResult;
      case PaymentOperationTypes.FETCH_PAYMENT_PIN:
        if (paymentPinResult == null) {
          OperationResult result = handler.handleOperation(params);
          paymentPinResult = keepIfSuccess(result, FetchPaymentPinResult.class);
          return result;
        }
        return paymentPinResult;
      case PaymentOperationTypes.ADD_PAYMENT_CARD:
      case PaymentOperationTypes.EDIT_PAYMENT_CARD:
      case PaymentOperationTypes.DELETE_PAYMENT_CARD:
      case PaymentOperationTypes.SET_PRIMARY_PAYMENT_CARD:
        // Cleared before the change runs, so the next fetch goes to the next handler even when the
        // change fails.
        paymentCardsResult = null;
        return handler.handleOperation(params);
      case PaymentOperationTypes.SET_PAYMENT_PIN:
      case PaymentOperationTypes.CHANGE_PAYMENT_PIN:
      case PaymentOperationTypes.DELETE_PAYMENT_PIN:
        paymentPinResult = null;
        return handler.handleOperation(params);
      default:
        return handler.handleOperation(params);
    }
  }

  /**
   * Example: a failed fetch, or a successful one whose data is not a FetchPaymentCardsResult,
   * gives null, so the next fetch asks again.
   */
  private static OperationResult keepIfSuccess(OperationResult result, Class<?> resultType) {
    return result != null && result.isSuccess() && resultType.isInstance(result.getResultData())
        ? result
        : null;
  }
}
