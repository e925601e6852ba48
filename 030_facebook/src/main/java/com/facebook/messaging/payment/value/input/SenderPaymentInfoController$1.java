/*
 * Reacts to the eligibility fetch that startFetch starts, on the UI executor. An ineligible sender
 * gets the payment-unavailable dialog. A failed fetch reports onError and then shows the
 * no-internet dialog.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.util.concurrent.FutureCallback;

class SenderPaymentInfoController$1 implements FutureCallback<FetchP2PSendEligibilityResult> {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$1(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(FetchP2PSendEligibilityResult result) {
        handleEligibility(result);
    }

    private void handleEligibility(FetchP2PSendEligibilityResult result) {
        // An eligible result does nothing here; the PIN and email are joined by the listener that
        // waitForEligibility adds.
        if (!result.isEligible()) {
            this.this$0.showPaymentInfoDialog();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        this.this$0.callback.onError();
        this.this$0.showNoticeDialog();
    }
}
