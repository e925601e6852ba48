/*
 * Makes the feed adapter rebind its rows when the expired-post invalidator reports changed data.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.ExpiredPostInvalidator$OnDataChangedListener;

class NewsFeedFragment$18 implements ExpiredPostInvalidator$OnDataChangedListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$18(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onDataChanged() {
        this.fragment.feedAdapter.notifyDataSetChanged();
    }
}
