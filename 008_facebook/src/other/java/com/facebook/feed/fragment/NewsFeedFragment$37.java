/*
 * Click listener that resets the feed. In this order, it clears the unit collection, transient
 * state and adapter state, notifies that the feed changed, resets the paging tracker and scrolls
 * to the top if needed.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$37 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$37(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.feedUnitCollection.clearUnits();
        this.fragment.clearTransientState();
        this.fragment.clearAdapterState();
        this.fragment.notifyFeedChanged();
        this.fragment.feedPagingTracker.reset();
        this.fragment.scrollToTopIfNeeded();
    }
}
