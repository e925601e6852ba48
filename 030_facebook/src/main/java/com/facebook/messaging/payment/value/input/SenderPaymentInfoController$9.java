package com.facebook.messaging.payment.value.input;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;
import com.google.common.base.Function;

/**
 * Same unwrap for the PIN: the operation answers a FetchPaymentPinResult; no result or an absent
 * id is PaymentPin.EMPTY. Any other result type fails the PIN future, which then reaches onError.
 */
class SenderPaymentInfoController$9 implements Function<OperationResult, PaymentPin> {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$9(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public PaymentPin apply(OperationResult input) {
        return extractPin(input);
    }

    private static PaymentPin extractPin(OperationResult result) {
        FetchPaymentPinResult pinResult = (FetchPaymentPinResult) result.getResultData();
        return pinResult == null || !pinResult.getPinId().isPresent() ? PaymentPin.EMPTY : new PaymentPin(pinResult.getPinId().get());
    }
}
