/*
 * Draw listener that forwards each draw to the draw handler's pending-draw handling and returns
 * whatever that call reports.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$7 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$7(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onDraw() {
        return this.fragment.feedDrawHandler.handlePendingDraw();
    }
}
