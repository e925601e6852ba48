/*
 * Only button handler of the no-internet dialog shown after a failed eligibility fetch; it closes
 * the dialog and reports onDismiss.
 */
package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

class SenderPaymentInfoController$6 implements DialogInterface.OnClickListener {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$6(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.callback.onDismiss();
    }
}
