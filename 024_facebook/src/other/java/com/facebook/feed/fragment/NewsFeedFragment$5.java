/*
 * Draw listener whose onDraw returns the result of the draw tracker's isDrawComplete for the
 * fragment.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$5 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$5(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onDraw() {
        return this.fragment.drawTracker.isDrawComplete();
    }
}
