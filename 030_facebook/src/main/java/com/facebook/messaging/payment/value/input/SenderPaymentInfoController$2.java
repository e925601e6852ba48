/*
 * Second listener on the eligibility future, added by waitForEligibility; once eligibility
 * succeeds it starts joining the PIN and optional email results.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.util.concurrent.FutureCallback;

class SenderPaymentInfoController$2 implements FutureCallback<FetchP2PSendEligibilityResult> {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$2(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(FetchP2PSendEligibilityResult result) {
        awaitFetches();
    }

    private void awaitFetches() {
        this.this$0.collectFetchResults();
    }

    /**
     * A failed eligibility fetch is left to the first listener, which already reports onError and
     * shows a dialog.
     */
    @Override
    public final void onFailure(Throwable error) {
    }
}
