package com.facebook.feed.fragment;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class NewsFeedFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$RetryTrigger(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The first argument is true only when the last visible position is at or past the adapter's
     * item count. For example, a count of 20 with last visible position 19 gives false, and the
     * count is passed on as well.
     */
    public void onRetryClicked() {
        int count = this.fragment.feedListView.getAdapter().getCount();
        this.fragment.loadFeed(this.fragment.feedListView.getLastVisiblePosition() >= count, count, NewsFeedFragment$LoadType.ALWAYS);
    }
}
