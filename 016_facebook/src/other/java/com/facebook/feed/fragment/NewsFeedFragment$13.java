/*
 * Touch-down listener that tells the feed NUX bubble manager the list was touched; it sets the
 * flag on every touch-down and never sets it back to false.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.listview.BetterListView;

class NewsFeedFragment$13 implements BetterListView.OnTouchDownListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$13(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onTouchDown(BetterListView betterListView) {
        this.fragment.nuxBubbleManager.setListTouched(true);
    }
}
