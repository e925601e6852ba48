/*
 * Adapter observer that pushes the message adapter's current load state to the load-more
 * controller whenever the data changes or is invalidated.
 */
package com.facebook.orca.threadview;

import android.database.DataSetObserver;

class ThreadViewMessagesFragment$13 extends DataSetObserver {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$13(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onChanged() {
        // loadMoreController is not null-checked here, so it must be set before this observer can
        // fire.
        this.fragment.loadMoreController.update(this.fragment.messageListAdapter.getLoadState());
    }

    @Override
    public void onInvalidated() {
        this.fragment.loadMoreController.update(this.fragment.messageListAdapter.getLoadState());
    }
}
