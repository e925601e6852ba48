/*
 * Read side of the videos-with-filters filtered query: a VideoSearchResult that adds a nullable
 * query title and session id.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters$FilteredQuery extends Parcelable, GraphQLVisitableModel, FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult {
  @Nullable
  FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchQueryDetailsFragment$QueryTitle getQueryTitle();
  @Nullable
  String getSessionId();
}
