/*
 * Listener that tells the feed adapter its data changed whenever the expired-post invalidator
 * reports a change, so the list rows redraw with the current set.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.ExpiredPostInvalidator$OnDataChangedListener;

class NewsFeedFragment$16 implements ExpiredPostInvalidator$OnDataChangedListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$16(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onDataChanged() {
        this.fragment.feedAdapter.notifyDataSetChanged();
    }
}
