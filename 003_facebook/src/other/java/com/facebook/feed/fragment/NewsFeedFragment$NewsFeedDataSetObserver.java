/*
 * Watches the feed adapter's data set. On each change it first informs the viewport monitor and
 * then runs the fragment's own data-set-changed handler, passing the feed list view to both.
 */
package com.facebook.feed.fragment;

import android.database.DataSetObserver;

class NewsFeedFragment$NewsFeedDataSetObserver extends DataSetObserver {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$NewsFeedDataSetObserver(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$NewsFeedDataSetObserver(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    @Override
    public void onChanged() {
        this.fragment.viewportMonitor.onDataSetChanged(this.fragment.feedListView);
        NewsFeedFragment.onFeedDataSetChanged(this.fragment, this.fragment.feedListView);
    }
}
