/*
 * Retries a feed load when the loading indicator's retry is tapped. It always forces the load and
 * passes the adapter's current item count.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class NewsFeedFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$RetryTrigger(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$RetryTrigger(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onRetryClicked() {
        boolean atEnd;
        int count = this.fragment.feedListView.getAdapter().getCount();
        // atEnd is set only when the last visible position is at or past the adapter's item count.
        if (this.fragment.feedListView.getLastVisiblePosition() >= count) {
            atEnd = true;
        } else {
            atEnd = false;
        }
        NewsFeedFragment.loadFeed(this.fragment, atEnd, count, NewsFeedFragment$LoadType.ALWAYS);
    }
}
