package com.facebook.messaging.payment.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.facebook.common.util.StringLocaleUtil;

/**
 * Routes a choice in the under-review dialog: index 0 calls the caller's listener and index 1
 * calls nothing; both then dismiss.
 */
class PaymentDialogsBuilder$4 implements OnClickListener {
    final PaymentDialogsBuilder builder;
    final OnClickListener firstOptionListener;

    PaymentDialogsBuilder$4(PaymentDialogsBuilder paymentDialogsBuilder, OnClickListener onClickListener) {
        this.builder = paymentDialogsBuilder;
        this.firstOptionListener = onClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // The listener runs before dismiss, so it sees the dialog still open.
                this.firstOptionListener.onClick(dialogInterface, i);
                break;
            case 1:
                break;
            default:
                // Any index other than 0 or 1 throws before dismiss; for example, index 2 raises
                // "Option with index 2 is not valid".
                throw new IllegalStateException(StringLocaleUtil.format("Option with index %d is not valid", Integer.valueOf(i)));
        }
        dialogInterface.dismiss();
    }
}
