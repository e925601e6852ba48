/*
 * Item-click listener for the message list that forwards a click to the fragment only when the
 * clicked adapter item is a RowItem; any other item, including null, is ignored.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.widget.AdapterView;

class ThreadViewMessagesFragment$10 implements AdapterView.OnItemClickListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$10(ThreadViewMessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object itemAtPosition = parent.getItemAtPosition(position);
        if (itemAtPosition instanceof RowItem) {
            ThreadViewMessagesFragment.onRowItemClick(this.fragment, (RowItem) itemAtPosition);
        }
    }
}
