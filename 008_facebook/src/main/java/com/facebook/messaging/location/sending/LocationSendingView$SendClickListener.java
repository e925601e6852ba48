/*
 * Callback a LocationSendingView fires when its send button is clicked.
 */
package com.facebook.messaging.location.sending;

public interface LocationSendingView$SendClickListener {
    void onSendClick();
}
