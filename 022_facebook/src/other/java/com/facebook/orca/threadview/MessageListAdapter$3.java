/*
 * A click listener that ignores which view was clicked and calls the adapter listener's
 * onButtonClicked, doing nothing while no listener is set.
 */
package com.facebook.orca.threadview;

import android.view.View;

class MessageListAdapter$3 implements View.OnClickListener {
    final MessageListAdapter adapter;

    MessageListAdapter$3(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onButtonClicked();
        }
    }
}
