/*
 * Draw listener that reports true only when the list view has at least one child and the draw
 * tracker reports having drawn.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$40 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$40(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onDraw() {
        return this.fragment.listView.getChildCount() > 0 && this.fragment.drawTracker.hasDrawn();
    }
}
