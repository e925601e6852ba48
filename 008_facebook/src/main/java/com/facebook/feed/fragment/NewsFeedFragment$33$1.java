/*
 * Runnable that hands one stored FetchFeedResult to NewsFeedFragment.handleFetchResult.
 * NewsFeedFragment$33 keeps it as the fragment's pendingPostProcessRunnable and posts it to the
 * fragment's handler.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedResult;

class NewsFeedFragment$33$1 implements Runnable {
    final FetchFeedResult result;
    final NewsFeedFragment$33 listener;

    NewsFeedFragment$33$1(NewsFeedFragment$33 newsFeedFragment$33, FetchFeedResult fetchFeedResult) {
        this.listener = newsFeedFragment$33;
        this.result = fetchFeedResult;
    }

    @Override
    public void run() {
        NewsFeedFragment.handleFetchResult(this.listener.fragment, this.result);
    }
}
