/*
 * Scroll listener for the message list that forwards both callbacks to the fragment. A
 * scroll-state change calls updateScrollState without passing the new state.
 */
package com.facebook.orca.threadview;

import android.widget.AbsListView;

class ThreadViewMessagesFragment$11 implements AbsListView.OnScrollListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$11(ThreadViewMessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.fragment.updateScrollState();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The three counts pass through unchanged, e.g. first 10, visible 5, total 40.
        ThreadViewMessagesFragment.onMessageListScroll(this.fragment, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
