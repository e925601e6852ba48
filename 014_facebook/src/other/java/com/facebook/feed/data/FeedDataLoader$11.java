/*
 * Runnable that captures a fetched story list together with its fetch result and freshness, and
 * later adds them to the feed loader through addFetchedStories, so the addition happens on
 * whatever thread runs it.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.results.DataFreshnessResult;

import java.util.List;

class FeedDataLoader$11 implements Runnable {
    final List stories;
    final FetchFeedResult fetchFeedResult;
    final DataFreshnessResult freshnessResult;
    final FeedDataLoader loader;

    FeedDataLoader$11(FeedDataLoader feedDataLoader, List list, FetchFeedResult fetchFeedResult, DataFreshnessResult dataFreshnessResult) {
        this.loader = feedDataLoader;
        this.stories = list;
        this.fetchFeedResult = fetchFeedResult;
        this.freshnessResult = dataFreshnessResult;
    }

    @Override
    public void run() {
        FeedDataLoader.addFetchedStories(this.loader, this.stories, this.fetchFeedResult, this.freshnessResult);
    }
}
