/*
 * Builds a SearchResultsFeedEventBusManager for a feed collection supplied by the caller. The feed
 * event bus and the like-click subscriber provider are looked up through this injector-backed
 * provider.
 */
package com.facebook.search.results.fragment.feed;

import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.results.model.SearchResultsFeedCollection;

public class SearchResultsFeedEventBusManagerProvider extends AbstractAssistedProvider<SearchResultsFeedEventBusManager> {
    public final SearchResultsFeedEventBusManager createEventBusManager(SearchResultsFeedCollection searchResultsFeedCollection) {
        return new SearchResultsFeedEventBusManager(searchResultsFeedCollection, FeedEventBus.getInstance(this), getOnDemandAssistedProviderForStaticDi(SearchResultsStoryLikeClickSubscriberProvider.class));
    }
}
