/*
 * Click handler for the send button. It forwards to the registered SendClickListener and ignores
 * clicks while none is set.
 */
package com.facebook.messaging.location.sending;

import android.view.View;

class LocationSendingView$1 implements View.OnClickListener {
    final LocationSendingView sendingView;

    LocationSendingView$1(LocationSendingView locationSendingView) {
        this.sendingView = locationSendingView;
    }

    @Override
    public void onClick(View v) {
        if (this.sendingView.sendClickListener != null) {
            this.sendingView.sendClickListener.onSendClick();
        }
    }
}
