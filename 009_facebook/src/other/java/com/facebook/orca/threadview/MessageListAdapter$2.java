package com.facebook.orca.threadview;

/**
 * Forwards admin message row clicks to the adapter listener's onMessageClicked, shared with
 * regular rows, and drops them when there is no listener.
 */
class MessageListAdapter$2 implements AdminMessageItemView$Listener {
    final MessageListAdapter adapter;

    MessageListAdapter$2(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onMessageClicked(RowMessageItem messageItem) {
        if(adapter.listener != null) {
            adapter.listener.onMessageClicked(messageItem);
        }
    }
}
