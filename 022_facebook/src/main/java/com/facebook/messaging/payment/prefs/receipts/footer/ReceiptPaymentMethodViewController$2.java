/*
 * Turns the payment card service operation result into a PaymentCard. A null result becomes a null
 * card, which makes the controller hide its views.
 */
package com.facebook.messaging.payment.prefs.receipts.footer;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ReceiptPaymentMethodViewController$2 implements Function<OperationResult, PaymentCard> {
  final ReceiptPaymentMethodViewController controller;

  ReceiptPaymentMethodViewController$2(ReceiptPaymentMethodViewController receiptPaymentMethodViewController) {
    controller = receiptPaymentMethodViewController;
  }

  @Nullable
  public PaymentCard apply(@Nullable OperationResult operationResult) {
    if (operationResult == null) {
      return null;
    }
    // The result data is cast directly, so data that is not a PaymentCard throws
    // ClassCastException inside the transformed future.
    return (PaymentCard) operationResult.getResultData();
  }
}
