package com.facebook.orca.threadview;

import android.view.View;
import android.widget.AdapterView;

class ThreadViewMessagesFragment$10 implements AdapterView.OnItemClickListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$10(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    /**
     * Only RowItem entries react to clicks; any other item, including null, is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The item is looked up by position so that header and footer rows are handled the same
        // way.
        Object itemAtPosition = adapterView.getItemAtPosition(i);
        if (itemAtPosition instanceof RowItem) {
            ThreadViewMessagesFragment.onRowItemClick(this.fragment, (RowItem) itemAtPosition);
        }
    }
}
