/*
 * Click handler that switches the fragment to the feed type captured at construction. Clicking the
 * type already shown does nothing; otherwise the type is stored, saved to the preference only
 * while the feed switcher gate is enabled, and onFeedTypeChanged runs.
 */
package com.facebook.feed.fragment;

import android.view.View;

import com.facebook.api.feed.FeedType;

class NewsFeedFragment$38 implements View.OnClickListener {
    final NewsFeedFragment fragment;
    final FeedType feedType;

    NewsFeedFragment$38(NewsFeedFragment fragment, FeedType feedType) {
        this.fragment = fragment;
        this.feedType = feedType;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.currentFeedType != this.feedType) {
            this.fragment.currentFeedType = this.feedType;
            if (this.fragment.feedSwitcherGate.isEnabled()) {
                this.fragment.feedTypePreference.setFeedType(this.fragment.currentFeedType);
            }
            this.fragment.onFeedTypeChanged();
        }
    }
}
