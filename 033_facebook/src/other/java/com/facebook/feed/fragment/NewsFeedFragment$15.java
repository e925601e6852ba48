package com.facebook.feed.fragment;

import com.facebook.widget.listview.BetterListView;

/**
 * On each touch-down in the feed list, it tells the NUX bubble manager that a touch is down. It
 * never sets this back to false.
 */
class NewsFeedFragment$15 implements BetterListView.OnTouchDownListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$15(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onTouchDown(BetterListView betterListView) {
        this.fragment.nuxBubbleManager.setTouchDown(true);
    }
}
