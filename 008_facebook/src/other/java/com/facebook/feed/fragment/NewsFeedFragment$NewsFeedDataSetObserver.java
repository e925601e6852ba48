/*
 * Registers the fragment's list view with its viewport monitor again each time the observed
 * adapter data changes.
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
        // Does nothing while either the list view or the monitor is null, so a change that happens
        // before both exist goes unmonitored.
        if (this.fragment.listView != null && this.fragment.viewportMonitor != null) {
            this.fragment.viewportMonitor.monitor(this.fragment.listView);
        }
    }
}
