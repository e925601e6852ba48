/*
 * Scrolls the visible feed after a delay. If the list is not at its top, it prepares the list,
 * holds the pending scroll state and posts the fragment's delayed scroll runnable.
 */
package com.facebook.feed.fragment;

class NewsFeedFragment$19 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$19(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void run() {
        if (this.fragment.isFragmentVisible() && !this.fragment.feedListView.isScrolledToTop()) {
            this.fragment.prepareForScroll();
            // The hold and the delay are both 1000 ms, so the hold lasts until the delayed
            // runnable runs.
            this.fragment.pendingScrollState.holdFor(1000);
            this.fragment.handler.postDelayed(this.fragment.delayedScrollRunnable, 1000);
        }
    }
}
