/*
 * Root result of the recent-searches query: a primitive flag for whether search history is
 * editable, plus the recent-searches connection, which may be absent.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery extends Parcelable, GraphQLVisitableModel {
  boolean getHasEditableSearchHistory();
  @Nullable
  FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches getRecentSearches();
}
