package com.facebook.orca.threadview;

import android.view.View;

/**
 * Click handler that forwards a tap to the adapter listener's onLoadMoreClicked, doing nothing
 * while no listener is set.
 */
class MessageListAdapter$3 implements View.OnClickListener {
    final MessageListAdapter adapter;

    MessageListAdapter$3(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onLoadMoreClicked();
        }
    }
}
