package com.facebook.orca.threadview;

import com.facebook.messaging.payment.thread.PaymentTriggerHelper;

class MessageItemView$20 implements PaymentTriggerHelper.Listener {
    final MessageItemView itemView;

    MessageItemView$20(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onPaymentTriggerClicked(String str) {
        // Requires the row listener to be set; there is no null check here.
        this.itemView.listener.onPhoneNumberClicked(str);
    }
}
