/*
 * Click listener for a dialog button whose only job is to close it: every click, whatever the
 * button index, dismisses the dialog and calls nothing else.
 */
package com.facebook.messaging.payment.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PaymentDialogsBuilder$5 implements OnClickListener {
    final PaymentDialogsBuilder builder;

    PaymentDialogsBuilder$5(PaymentDialogsBuilder paymentDialogsBuilder) {
        this.builder = paymentDialogsBuilder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // OK only closes the dialog; the button index is ignored.
        dialogInterface.dismiss();
    }
}
