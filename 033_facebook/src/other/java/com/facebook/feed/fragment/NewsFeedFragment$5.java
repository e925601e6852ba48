/*
 * Draw listener that tells the draw tracker the feed was drawn and returns whatever the tracker
 * answers.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$5 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$5(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public boolean onDraw() {
        return this.fragment.drawTracker.onFeedDrawn();
    }
}
