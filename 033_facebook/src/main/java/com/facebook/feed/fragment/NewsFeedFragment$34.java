package com.facebook.feed.fragment;

import com.facebook.widget.OnDrawListenerSet;

class NewsFeedFragment$34 implements OnDrawListenerSet.OnDrawListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$34(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public boolean onDraw() {
        // The draw handler is only consulted once the list has at least one child view.
        return this.fragment.feedListView.getChildCount() > 0 && this.fragment.feedDrawHandler.handleDraw();
    }
}
