/*
 * Inflate callback for the payment stub. It passes the item view's forMeUser flag to the new
 * PaymentView, reading the flag once, at inflation.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.messaging.payment.thread.PaymentView;
import com.facebook.widget.ViewStubHolder;

class MessageItemView$6 implements ViewStubHolder.OnInflateListener<PaymentView> {
    final MessageItemView itemView;

    MessageItemView$6(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onInflate(View view) {
        ((PaymentView) (Object) view).setShowForMeUser(this.itemView.forMeUser);
    }
}
