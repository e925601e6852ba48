/*
 * Button handler for the payment-unavailable dialog that closes the dialog and reports onDismiss
 * to the callback.
 */
package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

class SenderPaymentInfoController$4 implements DialogInterface.OnClickListener {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$4(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.callback.onDismiss();
    }
}
