/*
 * Scroll-away offset for an animated bar: twice the span from start to end, e.g. start 10 and end
 * 40 give 60.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.animatablebar.ScrollAwayPosition;

class NewsFeedFragment$32 implements ScrollAwayPosition {
    final NewsFeedFragment fragment;

    NewsFeedFragment$32(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public int getScrollAwayOffset(int start, int end) {
        return (end - start) * 2;
    }
}
