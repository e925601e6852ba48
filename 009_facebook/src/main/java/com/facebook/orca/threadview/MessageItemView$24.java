/*
 * Zero-rating callback for the static map. When the map reports that zero rating is required, the
 * row's message menu is requested from the listener, if one is set.
 */
package com.facebook.orca.threadview;

import com.facebook.maps.FbStaticMapView;

class MessageItemView$24 implements FbStaticMapView.ZeroRatingCallback {
    final MessageItemView itemView;

    MessageItemView$24(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onZeroRatingRequired() {
        if (this.itemView.listener != null) {
            this.itemView.listener.onMessageMenuRequested(this.itemView.rowMessageItem);
        }
    }
}
