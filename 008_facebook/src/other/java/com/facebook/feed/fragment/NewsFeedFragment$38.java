package com.facebook.feed.fragment;

import android.view.View;

import com.facebook.api.feedtype.FeedType;

/**
 * Click listener for a feed-type choice. Picking a type other than the current one stores it on
 * the fragment, notifies feedTypeListener only when feedTypeGate is enabled, and always reloads
 * the feed.
 */
class NewsFeedFragment$38 implements View.OnClickListener {
    final NewsFeedFragment fragment;
    final FeedType clickedFeedType;

    NewsFeedFragment$38(NewsFeedFragment fragment, FeedType feedType) {
        this.fragment = fragment;
        this.clickedFeedType = feedType;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference; clicking the type that is already current does nothing.
        if (this.fragment.feedType != this.clickedFeedType) {
            this.fragment.feedType = this.clickedFeedType;
            if (this.fragment.feedTypeGate.isEnabled()) {
                this.fragment.feedTypeListener.onFeedTypeChanged(this.fragment.feedType);
            }
            this.fragment.reloadFeed();
        }
    }
}
