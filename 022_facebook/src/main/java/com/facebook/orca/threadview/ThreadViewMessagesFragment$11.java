package com.facebook.orca.threadview;

import android.widget.AbsListView;

class ThreadViewMessagesFragment$11 implements AbsListView.OnScrollListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$11(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    /**
     * Every state change recomputes scroll state: idle, touch scroll and fling.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        this.fragment.updateScrollState();
    }

    /**
     * The ints are first visible index, visible count and total item count.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        ThreadViewMessagesFragment.onMessageListScroll(this.fragment, i, i2, i3);
    }
}
