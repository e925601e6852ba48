/*
 * Click handler that fully restarts the feed: it clears the unit collection and loader, notifies
 * of the change, resets the list view, starts a fresh initial load and resets gap tracking,
 * updating the refresh state before and after.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$37 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    @Override
    public void onClick(View v) {
        this.fragment.updateRefreshState();
        this.fragment.feedUnitCollection.clear();
        this.fragment.feedDataLoader.clear();
        this.fragment.notifyFeedChanged();
        this.fragment.resetListView();
        this.fragment.startInitialLoad();
        this.fragment.gapTracker.reset();
        this.fragment.updateRefreshState();
    }

    NewsFeedFragment$37(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
