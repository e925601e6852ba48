/*
 * Takes the joined PIN and email results from collectFetchResults, hands them to the controller's
 * callback and ends with onComplete; if either fetch fails, allAsList fails and only onError is
 * called.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.messaging.payment.model.PaymentPin;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class SenderPaymentInfoController$3 implements FutureCallback<List<Object>> {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$3(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(List<Object> fetchResults) {
        applyFetchResults(fetchResults);
    }

    // Results come in the order the futures were added: the PIN first, then the email if it was requested.
    private void applyFetchResults(List<Object> fetchResults) {
        this.this$0.callback.onPaymentPinLoaded((PaymentPin) fetchResults.get(0));
        // emailFuture is null when the first-payment preference was set, so the list then holds
        // only the PIN and index 1 is never read.
        if (this.this$0.emailFuture != null) {
            this.this$0.callback.onPrimaryEmailLoaded((String) fetchResults.get(1));
        }
        this.this$0.callback.onComplete();
    }

    @Override
    public final void onFailure(Throwable error) {
        this.this$0.callback.onError();
    }
}
