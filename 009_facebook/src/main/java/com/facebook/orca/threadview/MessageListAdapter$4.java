package com.facebook.orca.threadview;

import android.view.View;

/**
 * Long-click handler that asks the adapter listener's onRowLongClicked whether the press was
 * consumed; with no listener it returns false.
 */
class MessageListAdapter$4 implements View.OnLongClickListener {
    final MessageListAdapter adapter;

    MessageListAdapter$4(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.listener != null && adapter.listener.onRowLongClicked();
    }
}
