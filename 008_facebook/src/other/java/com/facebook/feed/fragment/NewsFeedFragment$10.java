/*
 * Scroll listener that fans scroll callbacks out to the fragment's scroll listener manager. While
 * a scroll is in progress, it also runs the fragment's own scroll handling. Scroll-state changes
 * toggle the isScrolling flag and an IS_SCROLLING blocking cause on the nux bubble manager.
 */
package com.facebook.feed.fragment;

import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.widget.listview.ScrollingViewProxy;

class NewsFeedFragment$10 implements ScrollingViewProxy.OnScrollListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$10(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onScroll(ScrollingViewProxy scrollingViewProxy, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The manager is skipped while scrollListenerPaused is set. The fragment's own handling
        // below depends only on isScrolling.
        if (!this.fragment.scrollListenerPaused) {
            this.fragment.scrollListenerManager.onScroll(scrollingViewProxy, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (this.fragment.isScrolling) {
            Tracer.start("NewsFeedFragment.onScroll");
            this.fragment.handleScroll(scrollingViewProxy, firstVisibleItem, visibleItemCount, totalItemCount);
            this.fragment.nuxBubbleManager.onFeedScrolled();
            NewsFeedFragment.updateScrollState(this.fragment, scrollingViewProxy);
            Tracer.stop();
        }
    }

    public final void onScrollStateChanged(ScrollingViewProxy scrollingViewProxy, int scrollState) {
        // State 0 clears isScrolling and removes the blocking cause. States 1 and 2 both add the
        // cause and set isScrolling, but only 1 calls onScrollStarted. Any other value is ignored.
        switch (scrollState) {
            case 0:
                this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.isScrolling = false;
                return;
            case 1:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                NewsFeedFragment.onScrollStarted(this.fragment);
                this.fragment.isScrolling = true;
                return;
            case 2:
                this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_SCROLLING);
                this.fragment.isScrolling = true;
                return;
            default:
                return;
        }
    }
}
