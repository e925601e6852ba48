/*
 * Responds to a retry click on the loading indicator by asking the fragment to load the feed again
 * with load type ALWAYS.
 */
package com.facebook.feed.fragment;

import com.facebook.widget.loadingindicator.LoadingIndicator;

class NewsFeedFragment$RetryTrigger implements LoadingIndicator.RetryClickedListener {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$RetryTrigger(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$RetryTrigger(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onRetryClicked() {
        boolean reachedEnd;
        int count = this.fragment.listView.getFeedAdapter().getCount();
        int lastIndex = this.fragment.listView.getLastVisibleItemIndex();
        // reachedEnd is true only when the last visible index is at or past the adapter count. For
        // example, with count 10, a last index of 9 gives false and a last index of 10 gives true.
        if (lastIndex >= count) {
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }
        NewsFeedFragment.loadFeed(this.fragment, reachedEnd, count, NewsFeedFragment$LoadType.ALWAYS);
    }
}
