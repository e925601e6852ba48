/*
 * Cancel handler shared by both dialogs, so backing out of either one reports onDismiss just as a
 * button press does.
 */
package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;

class SenderPaymentInfoController$7 implements DialogInterface.OnCancelListener {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$7(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.this$0.callback.onDismiss();
    }
}
