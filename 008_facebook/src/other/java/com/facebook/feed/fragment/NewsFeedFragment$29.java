package com.facebook.feed.fragment;

import com.facebook.widget.listview.ScrollingViewProxy;

class NewsFeedFragment$29 implements ScrollingViewProxy.OnTouchDownListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$29(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onTouchDown() {
        // Any touch-down marks the NUX bubble manager as touched.
        this.fragment.nuxBubbleManager.setTouched(true);
    }
}
