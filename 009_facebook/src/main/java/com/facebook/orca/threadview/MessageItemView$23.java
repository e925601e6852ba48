/*
 * Listener for the share view that routes its events to the owning item view.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.ui.share.ShareView;

class MessageItemView$23 implements ShareView.Listener {
    final MessageItemView itemView;

    MessageItemView$23(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    /**
     * A click reports both the current row item and the clicked share to the listener.
     */
    public final void onShareClicked(Share share) {
        if (this.itemView.listener != null) {
            this.itemView.listener.onMessageShareClicked(this.itemView.rowMessageItem, share);
        }
    }

    /**
     * Selection goes to handleShareSelected even when no listener is set.
     */
    public final void onShareSelected(Share share) {
        this.itemView.handleShareSelected(share);
    }

    public final void onRetryClicked() {
        if (this.itemView.listener != null) {
            RowMessageItem rowMessageItem = this.itemView.rowMessageItem;
            // Retry is forwarded with no arguments; neither the row item nor the share is passed.
            this.itemView.listener.onRetryClicked();
        }
    }
}
