/*
 * Unwraps the eligibility operation's result data into a FetchP2PSendEligibilityResult for the
 * transform in fetchEligibility.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.base.Function;

class SenderPaymentInfoController$8 implements Function<OperationResult, FetchP2PSendEligibilityResult> {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$8(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public FetchP2PSendEligibilityResult apply(OperationResult input) {
        return extractEligibility(input);
    }

    private static FetchP2PSendEligibilityResult extractEligibility(OperationResult result) {
        // Result data of another type throws ClassCastException, which fails the transformed
        // future and sends its listeners to onFailure.
        return (FetchP2PSendEligibilityResult) result.getResultData();
    }
}
