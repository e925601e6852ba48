/*
 * Scroll listener for the feed list that keeps scroll-dependent helpers in step with the list's
 * state and position. State changes update the viewport and scroll trackers, block or unblock the
 * NUX bubble manager, and start or stop frame-rate logging. Each scroll event goes to the
 * fragment's scroll handler, then may fetch more tail stories and check visible items.
 */
package com.facebook.feed.fragment;

import android.widget.AbsListView;

import com.facebook.feed.nux.FeedNuxBubbleManager;

class NewsFeedFragment$6 implements AbsListView.OnScrollListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$6(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onScrollStateChanged(AbsListView absListView, int i) {
        switch (i) {
            // 0 is SCROLL_STATE_IDLE, 1 is touch scrolling and 2 is fling. The scrolling blocking
            // cause is removed only when idle, so both touch and fling keep the bubble blocked.
            case 0:
                this.fragment.viewportTracker.onScrollIdle(this.fragment.listView);
                this.fragment.feedNuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.scrollTracker.onScrollStopped(this.fragment.listView);
                break;
            case 1:
                this.fragment.feedNuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.scrollTracker.onScrollStarted();
                break;
            case 2:
                this.fragment.feedNuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                break;
        }
        // Compares the new state with the previous one. Leaving idle starts the logger when it is
        // enabled, and returning to idle stops it. For example, idle to touch starts it, touch to
        // fling does nothing, and fling to idle stops it.
        if (this.fragment.lastScrollState == 0) {
            if (this.fragment.isFrameRateLoggingEnabled) {
                this.fragment.frameRateLogger.start();
            }
        } else if (i == 0 && this.fragment.frameRateLogger.isStarted()) {
            this.fragment.frameRateLogger.stop();
        }
        this.fragment.lastScrollState = i;
    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        NewsFeedFragment.onFeedScroll(this.fragment, absListView, i, i2, i3);
        this.fragment.feedNuxBubbleManager.onFeedScrolled();
        if (this.fragment.isPrefetchEnabled && this.fragment.listView.isScrolledToEnd()) {
            this.fragment.tailFetcher.fetchMore();
        }
        if (this.fragment.visibleItemsChecker.isEnabled()) {
            NewsFeedFragment.checkVisibleItems(this.fragment, absListView);
        }
    }
}
