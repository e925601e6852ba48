/*
 * Read side of a post search result, reduced to one nullable results page; the posts filtered
 * query extends it.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results getResults();
}
