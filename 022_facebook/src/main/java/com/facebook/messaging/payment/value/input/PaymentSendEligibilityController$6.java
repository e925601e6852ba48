package com.facebook.messaging.payment.value.input;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.base.Function;

/**
 * Unwraps the eligibility fetch's operation result. The controller's future transform applies it
 * to turn a completed OperationResult into the FetchP2PSendEligibilityResult stored as its result
 * data, and the cast expects that type there.
 */
final class PaymentSendEligibilityController$6 implements Function<OperationResult, FetchP2PSendEligibilityResult> {
    final PaymentSendEligibilityController controller;

    PaymentSendEligibilityController$6(PaymentSendEligibilityController controller) {
        super();
        this.controller = controller;
    }

    public FetchP2PSendEligibilityResult extractResult(OperationResult operationResult) {
        return (FetchP2PSendEligibilityResult) operationResult.getResultData();
    }

    @Override
    public FetchP2PSendEligibilityResult apply(OperationResult input) {
        // apply only delegates, so calling extractResult directly gives the same result.
        return this.extractResult(input);
    }
}
