/*
 * Receives the result of the eligibility fetch on the executor the controller chose. On success it
 * first tells the callback that checking finished, then shows the caller's error message in a
 * dialog only when the receiver is not eligible. On any failure it reports an error to the
 * callback and shows the generic not-eligible dialog.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;
import com.google.common.util.concurrent.FutureCallback;

final class PaymentSendEligibilityController$1 implements FutureCallback<FetchP2PSendEligibilityResult> {
    final PaymentSendEligibilityController controller;
    final String errorMessage;

    PaymentSendEligibilityController$1(PaymentSendEligibilityController controller, String errorMessage) {
        super();
        this.controller = controller;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onSuccess(FetchP2PSendEligibilityResult result) {
        this.controller.callback.onEligibilityChecked();
        boolean eligible = result.isEligible();
        if (!eligible) {
            String errorMsg = this.errorMessage;
            this.controller.showErrorDialog(errorMsg);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        this.controller.callback.onEligibilityError();
        this.controller.showNotEligibleDialog();
    }
}
