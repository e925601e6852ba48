/*
 * Megaphone-update listener bound to one NewsFeedFragment: each update clears the fragment's
 * transient state, then reloads the feed unless the fragment's isInBackground flag is set.
 */
package com.facebook.feed.fragment;

import com.facebook.megaphone.data.MegaphoneStore$MegaphoneUpdateListener;

class NewsFeedFragment$1 implements MegaphoneStore$MegaphoneUpdateListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$1(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onMegaphoneUpdated() {
        this.fragment.clearTransientState();
        if (!this.fragment.isInBackground) {
            this.fragment.loadFeed();
        }
    }
}
