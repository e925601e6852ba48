/*
 * Scroll listener that keeps scroll-dependent helpers in step with the feed list. The nux bubble
 * manager is blocked while the list moves. The viewport tracker and the idle listener hear when
 * scrolling stops. A perf tracker times each scroll. The previous state is kept on the fragment in
 * lastScrollState, so the change from one state to the next can be detected.
 */
package com.facebook.feed.fragment;

import android.widget.AbsListView;

import com.facebook.feed.nux.FeedNuxBubbleManager$BlockingCause;

class NewsFeedFragment$6 implements AbsListView.OnScrollListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$6(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            // States follow AbsListView: 0 is idle, 1 is touch scroll, 2 is fling. Only a touch
            // start tells the idle listener that a scroll began.
            case 0:
                this.fragment.viewportTracker.onScrollIdle(this.fragment.feedListView);
                this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager$BlockingCause.IS_SCROLLING);
                this.fragment.scrollIdleListener.onIdle(this.fragment.feedListView);
                break;
            case 1:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager$BlockingCause.IS_SCROLLING);
                this.fragment.scrollIdleListener.onScrollStart();
                break;
            case 2:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager$BlockingCause.IS_SCROLLING);
                break;
        }
        // Start tracking when leaving the idle state, stop once the list is idle again
        if (this.fragment.lastScrollState == 0) {
            // The stop branch checks isRunning, so a scroll that began while trackScrollPerf was
            // off ends without a stop call.
            if (this.fragment.trackScrollPerf) {
                this.fragment.scrollPerfTracker.start();
            }
        } else if (scrollState == 0 && this.fragment.scrollPerfTracker.isRunning()) {
            this.fragment.scrollPerfTracker.stop();
        }
        this.fragment.lastScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        NewsFeedFragment.handleScroll(this.fragment, absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        this.fragment.nuxBubbleManager.onScroll();
        if (this.fragment.hideChromeOnScroll && this.fragment.feedListView.isScrolling()) {
            this.fragment.chromeController.updateChrome();
        }
    }
}
