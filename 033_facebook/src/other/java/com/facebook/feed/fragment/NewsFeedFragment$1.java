package com.facebook.feed.fragment;

import com.facebook.megaphone.data.MegaphoneStore$MegaphoneUpdateListener;

/**
 * When the megaphone store changes, it rebuilds the feed adapter and then updates the megaphone
 * view.
 */
class NewsFeedFragment$1 implements MegaphoneStore$MegaphoneUpdateListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$1(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onMegaphoneUpdated() {
        this.fragment.updateFeedAdapter();
        this.fragment.updateMegaphone();
    }
}
