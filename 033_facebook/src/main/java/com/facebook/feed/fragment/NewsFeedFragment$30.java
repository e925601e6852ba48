/*
 * Click handler that empties the fragment's feed, then brings the adapter, the collection
 * observer, the empty view, the loading state and the debug listener in line with it, logging
 * debug info before and after.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$30 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$30(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.logDebugInfo();
        this.fragment.feedUnitCollection.clear();
        // The collection is cleared and the loader reset before any notification, so the updates
        // that follow run against an empty feed.
        this.fragment.feedDataLoader.reset();
        this.fragment.notifyFeedChanged();
        this.fragment.feedCollectionObserver.onReset(this.fragment.feedUnitCollection);
        this.fragment.updateEmptyView();
        this.fragment.updateLoadingState();
        this.fragment.debugStateListener.onFeedCleared();
        this.fragment.logDebugInfo();
    }
}
