package com.facebook.search.liveconversations.loader;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;

/**
 * Receives what a live conversations refresh controller loads: new stories one at a time, pages
 * of results, and fetch failures.
 */
public interface LiveConversationsDataHandler {

  /**
   * A story newer than those shown, to be put on top.
   */
  void onNewStory(GraphQLStory story);

  /**
   * A page of results, first or later.
   */
  void onResultsFetched(KeywordSearchFetchedResults results);

  void onFetchFailed(GraphSearchException exception);
}
