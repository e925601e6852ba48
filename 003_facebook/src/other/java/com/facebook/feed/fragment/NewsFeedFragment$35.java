/*
 * Draw listener that returns true only when the fragment's list has at least one child and the
 * draw tracker's onDraw also returns true. If the list is empty, the tracker is not called at all.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$35 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$35(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final boolean onDraw() {
        return this.fragment.listView.getChildCount() > 0 && this.fragment.drawTracker.onDraw();
    }
}
