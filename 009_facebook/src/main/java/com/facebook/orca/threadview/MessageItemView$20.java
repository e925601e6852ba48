/*
 * Bridges payment trigger clicks to the row listener. The clicked string is passed as is to
 * onPhoneNumberClicked, with no parsing or checks here.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.payment.thread.PaymentTriggerHelper;

class MessageItemView$20 implements PaymentTriggerHelper.Listener {
    final MessageItemView itemView;

    MessageItemView$20(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onPaymentTriggerClicked(String str) {
        // Dispatches only when the row listener is set.
        if (this.itemView.listener != null) {
            this.itemView.listener.onPhoneNumberClicked(str);
        }
    }
}
