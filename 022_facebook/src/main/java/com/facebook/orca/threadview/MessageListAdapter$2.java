/*
 * Forwards admin-message row clicks to the adapter's listener, which is read at click time, and
 * drops the click when no listener is set.
 */
package com.facebook.orca.threadview;

class MessageListAdapter$2 implements AdminMessageItemView$Listener {
    final MessageListAdapter adapter;

    MessageListAdapter$2(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override
    public void onMessageClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageClicked(rowMessageItem);
        }
    }
}
