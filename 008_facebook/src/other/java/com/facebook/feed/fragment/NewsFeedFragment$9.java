/*
 * Scroll-fetch listener connecting the list's scroll fetcher to the fragment. Load requests go to
 * access$4100 with LoadType.CHECK_CONNECTION, and fetch requests ask feedLoader for a tail page.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.feed.ui.NewsFeedListViewScrollFetcher;

class NewsFeedFragment$9 implements NewsFeedListViewScrollFetcher.OnScrollFetchListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$9(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLoadRequested(boolean fetchTop, int scrolls) {
        NewsFeedFragment.access$4100(this.fragment, fetchTop, scrolls, NewsFeedFragment$LoadType.CHECK_CONNECTION);
    }

    public final void onFetchRequested(DataFreshnessParam dataFreshness) {
        // The page size comes from feedFetchConfig, and the cause is recorded as SCROLLING.
        this.fragment.feedLoader.fetchTail(dataFreshness, this.fragment.feedFetchConfig.getFetchSize(), FetchFeedParams.FetchFeedCause.SCROLLING, NewsFeedFragment.CALLER_CONTEXT);
    }
}
