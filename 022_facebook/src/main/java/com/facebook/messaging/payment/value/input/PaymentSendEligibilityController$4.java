package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

/**
 * The only button of the generic error dialog shown when the eligibility fetch fails; it closes
 * the dialog and tells the callback the flow was dismissed.
 */
final class PaymentSendEligibilityController$4 implements DialogInterface.OnClickListener {
    final PaymentSendEligibilityController controller;

    PaymentSendEligibilityController$4(PaymentSendEligibilityController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.controller.callback.onDismiss();
    }
}
