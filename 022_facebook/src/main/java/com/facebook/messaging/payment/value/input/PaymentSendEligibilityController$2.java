package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

/**
 * Negative button of the not-eligible message dialog, which closes the dialog and tells the
 * callback the flow was dismissed.
 */
final class PaymentSendEligibilityController$2 implements DialogInterface.OnClickListener {
    final PaymentSendEligibilityController controller;

    PaymentSendEligibilityController$2(PaymentSendEligibilityController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.controller.callback.onDismiss();
    }
}
