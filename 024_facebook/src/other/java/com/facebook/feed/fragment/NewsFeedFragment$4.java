/*
 * Draw listener bound to the list position given at construction; onDraw reports whether the
 * fragment's draw tracker has drawn that position yet.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$4 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;
    final int position;

    NewsFeedFragment$4(NewsFeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public final boolean onDraw() {
        return this.fragment.drawTracker.hasDrawnPosition(this.position);
    }
}
