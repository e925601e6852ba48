/*
 * Forwards attribution clicks from the inflated AttributionView to the item view's listener,
 * passing the clicked attribution data unchanged. Clicks are dropped while listener is null.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.attributionview.AttributionView;
import com.facebook.messaging.attributionview.AttributionViewData;

class MessageItemView$14$1 implements AttributionView.Listener {
    final MessageItemView$14 parent;

    MessageItemView$14$1(MessageItemView$14 messageItemView_14) {
        this.parent = messageItemView_14;
    }

    public final void onAttributionClicked(AttributionViewData attributionViewData) {
        if (this.parent.itemView.listener != null) {
            this.parent.itemView.listener.onAttributionClicked(attributionViewData);
        }
    }
}
