/*
 * Builds like click subscribers bound to a caller's feed collection, taking the events stream from
 * the injector behind this provider.
 */
package com.facebook.search.results.fragment.feed;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.results.model.SearchResultsFeedCollection;

public class SearchResultsStoryLikeClickSubscriberProvider extends
    AbstractAssistedProvider<SearchResultsStoryLikeClickSubscriber> {
  public final SearchResultsStoryLikeClickSubscriber createSubscriber(
      SearchResultsFeedCollection feedCollection) {
    return new SearchResultsStoryLikeClickSubscriber(feedCollection, EventsStream.getInstance(this));
  }
}
