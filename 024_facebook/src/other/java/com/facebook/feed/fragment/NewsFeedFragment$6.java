/*
 * Scroll listener that keeps the fragment's trackers and nux bubble manager in step with list
 * scrolling. Scroll-state changes add or remove the IS_SCROLLING blocking cause and pause or
 * re-run visible-item tracking. Each scroll callback passes its arguments to the fragment, tells
 * the bubble manager, and then passes the view to the fragment again.
 */
package com.facebook.feed.fragment;

import android.widget.AbsListView;

import com.facebook.feed.nux.FeedNuxBubbleManager;

class NewsFeedFragment$6 implements AbsListView.OnScrollListener {
    final NewsFeedFragment fragment;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 0 is SCROLL_STATE_IDLE; only here is the blocking cause removed and visible items
            // tracked again.
            case 0:
                this.fragment.viewportTracker.onScrollIdle(this.fragment.listView);
                this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.visibleItemTracker.trackVisibleItems(this.fragment.listView);
                return;
            // 1 is touch scrolling, which also pauses visible-item tracking; 2 is a fling, which
            // only adds the blocking cause.
            case 1:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.visibleItemTracker.pause();
                return;
            case 2:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                return;
            default:
                return;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        NewsFeedFragment.access$2900(this.fragment, view, firstVisibleItem, visibleItemCount, totalItemCount);
        this.fragment.nuxBubbleManager.onListScrolled();
        NewsFeedFragment.access$2800(this.fragment, view);
    }

    NewsFeedFragment$6(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
