/*
 * Draw listener bound to one index, fixed at construction, that forwards each draw to the
 * fragment's draw tracker for that index and returns its result.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$4 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;
    final int index;

    NewsFeedFragment$4(NewsFeedFragment newsFeedFragment, int i) {
        this.fragment = newsFeedFragment;
        this.index = i;
    }

    public final boolean onDraw() {
        return this.fragment.drawTracker.onDraw(this.index);
    }
}
