/*
 * Draw listener bound to one list position; each draw reports that position to the draw tracker
 * and returns the tracker's result.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$4 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;
    final int position;

    NewsFeedFragment$4(NewsFeedFragment newsFeedFragment, int i) {
        this.fragment = newsFeedFragment;
        this.position = i;
    }

    public boolean onDraw() {
        return this.fragment.drawTracker.onDrawAt(this.position);
    }
}
