package com.facebook.messaging.payment.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.facebook.common.util.StringLocaleUtil;

/**
 * Routes a choice in the sender risk flow dialog: index 0 calls the continue listener, index 1 the
 * learn-more listener, and index 2 calls neither.
 */
class PaymentDialogsBuilder$3 implements OnClickListener {
    final PaymentDialogsBuilder builder;
    final OnClickListener firstOptionListener;
    final OnClickListener secondOptionListener;

    PaymentDialogsBuilder$3(PaymentDialogsBuilder paymentDialogsBuilder, OnClickListener firstOptionListener, OnClickListener secondOptionListener) {
        this.builder = paymentDialogsBuilder;
        this.firstOptionListener = firstOptionListener;
        this.secondOptionListener = secondOptionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                this.firstOptionListener.onClick(dialogInterface, i);
                break;
            case 1:
                this.secondOptionListener.onClick(dialogInterface, i);
                break;
            case 2:
                break;
            default:
                // Any other index throws here before dismiss runs, so the dialog is not dismissed.
                throw new IllegalStateException(StringLocaleUtil.format("Option with index %d is not valid", Integer.valueOf(i)));
        }
        // Reached for all three valid indices after any listener returns, so every valid choice
        // closes the dialog.
        dialogInterface.dismiss();
    }
}
