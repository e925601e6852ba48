/*
 * Scroll-away distance for an animatable bar, returned as twice the span from start to end; start
 * 10 and end 40 give 60, and a negative span gives a negative offset.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.animatablebar.ScrollAwayPosition;

class NewsFeedFragment$28 implements ScrollAwayPosition {
    final NewsFeedFragment fragment;

    NewsFeedFragment$28(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public int getScrollAwayOffset(int start, int end) {
        return (end - start) * 2;
    }
}
