/*
 * Scroll-to-top task that repeats itself while the fragment is visible: it tells the top bar
 * whether the list is at the top, and once at the top triggers a pull-to-refresh instead of
 * scrolling.
 */
package com.facebook.feed.fragment;

class NewsFeedFragment$2 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$2(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void run() {
        if (this.fragment.isFragmentVisible()) {
            boolean atTop = this.fragment.feedListView.isAtTop();
            if (this.fragment.hasTopBarController()) {
                this.fragment.topBarController.onScrollToTop(atTop);
            }
            if (atTop) {
                this.fragment.pullToRefreshHelper.triggerRefresh(true, this.fragment.feedListView);
                return;
            }
            // Not at the top yet: stop any fling, start a smooth scroll to row 0, and re-post the
            // fragment's scroll-to-top runnable after 200 ms to check again.
            this.fragment.stopScrolling();
            this.fragment.feedListView.smoothScrollToPosition(0);
            this.fragment.handler.postDelayed(this.fragment.scrollToTopRunnable, 200);
        }
    }
}
