/*
 * On each adapter data change, passes the list view to the tracker and the list state to the
 * viewport monitor. It also refreshes the visible items when the fragment's
 * updateVisibleItemsOnChange flag is set.
 */
package com.facebook.feed.fragment;

import android.database.DataSetObserver;

class NewsFeedFragment$NewsFeedDataSetObserver extends DataSetObserver {
    final NewsFeedFragment fragment;

    NewsFeedFragment$NewsFeedDataSetObserver(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onChanged() {
        this.fragment.listViewTracker.onDataSetChanged(this.fragment.feedListView);
        this.fragment.viewportMonitor.update(this.fragment.feedListState);
        if (this.fragment.updateVisibleItemsOnChange) {
            this.fragment.updateVisibleItems(this.fragment.feedListView);
        }
    }
}
