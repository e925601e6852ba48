/*
 * Maps the row item's three change notifications onto the item view's update methods.
 */
package com.facebook.orca.threadview;

class MessageItemView$2 implements RowMessageItem$MessageItemViewDataListener {
    final MessageItemView itemView;

    MessageItemView$2(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public final void onMessageUpdated() {
        this.itemView.updateMessage();
    }

    @Override
    public final void onContentUpdated() {
        // A content change runs updateContent and then updateLayout, so the layout step sees the
        // new content. Message and status changes refresh only their own part.
        this.itemView.updateContent();
        this.itemView.updateLayout();
    }

    @Override
    public final void onStatusUpdated() {
        this.itemView.updateStatus();
    }
}
