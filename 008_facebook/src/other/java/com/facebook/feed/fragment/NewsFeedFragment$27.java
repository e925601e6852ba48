/*
 * Swipe-refresh listener: on each pull it updates the fragment's refresh indicator as refreshing,
 * with progress 0.0, on its refreshView.
 */
package com.facebook.feed.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsFeedFragment$27 implements SwipeRefreshLayout.OnRefreshListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$27(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onRefresh() {
        NewsFeedFragment.updateRefreshIndicator(this.fragment, true, 0.0f, this.fragment.refreshView);
    }
}
