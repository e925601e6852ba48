/*
 * Click handler that sets the scroll target two feed edges past the edge at the fragment's anchor
 * position, so edge 5 gives target 7, then posts the scroll-to-story runnable on the scroll
 * handler with no delay.
 */
package com.facebook.feed.fragment;

import android.view.View;

class NewsFeedFragment$27 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$27(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.scrollTarget.setTargetIndex(this.fragment.adapter.getFeedEdgeIndex(this.fragment.anchorPosition) + 2);
        this.fragment.scrollHandler.postDelayed(this.fragment.scrollToStoryRunnable, 0);
    }
}
