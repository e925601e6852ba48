package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

/**
 * Cancel handler set on both eligibility dialogs, so backing out of a dialog ends the flow with
 * onDismiss, the same as pressing a button.
 */
final class PaymentSendEligibilityController$5 implements DialogInterface.OnCancelListener {
    final PaymentSendEligibilityController controller;

    PaymentSendEligibilityController$5(PaymentSendEligibilityController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.controller.callback.onDismiss();
    }
}
