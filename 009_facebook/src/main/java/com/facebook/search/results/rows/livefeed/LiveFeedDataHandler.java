/*
 * Callbacks through which the live feed loader reports each loaded story, a page of results, or a
 * fetch error to its consumer.
 */
package com.facebook.search.results.rows.livefeed;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.results.rows.model.SearchResults;

public interface LiveFeedDataHandler {
  void onStoryLoaded(GraphQLStory subStory);

  void onError(GraphSearchException exception);

  void onResultsLoaded(SearchResults searchResults);
}
