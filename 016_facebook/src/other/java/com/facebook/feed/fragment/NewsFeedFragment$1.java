/*
 * Megaphone update listener that first notifies the feed of a change and then refreshes the
 * megaphone, keeping the fragment's feed and megaphone in step with the store.
 */
package com.facebook.feed.fragment;

import com.facebook.megaphone.data.MegaphoneStore$MegaphoneUpdateListener;

class NewsFeedFragment$1 implements MegaphoneStore$MegaphoneUpdateListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$1(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onMegaphoneUpdated() {
        this.fragment.notifyFeedChanged();
        this.fragment.updateMegaphone();
    }
}
