/*
 * One edge in the recent-searches list, wrapping a single result node that may be null; it is
 * parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node getNode();
}
