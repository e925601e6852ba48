package com.facebook.feed.fragment;

import com.facebook.widget.animatablebar.ScrollAwayPosition;

/**
 * Gives the scroll-away bar its position by returning the first argument unchanged and ignoring
 * the second.
 */
class NewsFeedFragment$29 implements ScrollAwayPosition {
    final NewsFeedFragment fragment;

    NewsFeedFragment$29(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final int getPosition(int i, int j) {
        return i;
    }
}
