/*
 * Read side of the posts-with-filters filtered query: a PostSearchResult that also exposes the
 * query title and session id, each of which may be null.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters$FilteredQuery extends Parcelable, GraphQLVisitableModel, FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult {
  /**
   * Redeclared from PostSearchResult with the same type.
   */
  @Nullable
  FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results getResults();

  @Nullable
  FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle getQueryTitle();
  @Nullable
  String getSessionId();
}
