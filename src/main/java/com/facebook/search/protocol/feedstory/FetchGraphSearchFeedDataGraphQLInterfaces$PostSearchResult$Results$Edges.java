/*
 * Read side of one post search result edge: the story node plus its sort key, cursor, result
 * decoration and tracking token. Any of these may be null, so readers check each one.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getSortKey();

  @Nullable
  String getCursor();

  @Nullable
  GraphQLStory getNode();

  @Nullable
  GraphQLGraphSearchResultDecoration getResultDecoration();
  @Nullable
  String getTrackingToken();
}
