package com.facebook.feed.fragment;

/**
 * Scrolls the feed to the top by polling. While the list is not at the top it smooth-scrolls
 * toward position 0 and posts the fragment's scrollToTopRunnable again after 200 ms. Once the list
 * is at the top, it notifies the scroll observer and shows the scroll-away bar.
 */
class NewsFeedFragment$2 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$2(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void run() {
        if (this.fragment.isFragmentVisible()) {
            boolean atTop = this.fragment.feedListView.isScrolledToTop();
            // The tab listener is updated on every pass, not only the last one.
            if (this.fragment.isHostedInTab()) {
                this.fragment.tabScrollListener.setScrolledToTop(atTop);
            }
            // Nothing caps the repeats, so polling goes on while the fragment is visible and the
            // list is not at the top.
            if (atTop) {
                this.fragment.feedScrollObserver.onScrollToTopFinished(true, this.fragment.feedListView);
                this.fragment.scrollAwayBar.show(true);
                return;
            }
            // Keep scrolling and check again shortly
            this.fragment.prepareForScroll();
            this.fragment.feedListView.smoothScrollToPosition(0);
            this.fragment.scrollHandler.postDelayed(this.fragment.scrollToTopRunnable, 200);
        }
    }
}
