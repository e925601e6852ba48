/*
 * Draw listener that returns, on each draw, whatever the fragment's draw tracker returns from
 * onDrawComplete.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$5 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$5(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final boolean onDraw() {
        return this.fragment.drawTracker.onDrawComplete();
    }
}
