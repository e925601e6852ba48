package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

/**
 * Draw listener bound to one list position, fixed at construction, which it hands to the
 * fragment's draw handler on every draw.
 */
class NewsFeedFragment$6 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;
    final int position;

    NewsFeedFragment$6(NewsFeedFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    public final boolean onDraw() {
        return this.fragment.feedDrawHandler.handleDraw(this.position);
    }
}
