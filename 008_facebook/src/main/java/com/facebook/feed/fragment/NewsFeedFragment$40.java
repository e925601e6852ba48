package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

/**
 * Draw listener that reports a handled draw only when the feed list has rows and the draw handler
 * accepts the draw.
 */
class NewsFeedFragment$40 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$40(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onDraw() {
        // Because of the short-circuit, a count of 0 returns false without calling handleDraw.
        return this.fragment.feedListView.getCount() > 0 && this.fragment.feedDrawHandler.handleDraw();
    }
}
