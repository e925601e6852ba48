/*
 * The recent-searches connection as a list of edges; the list is declared non-null, so no results
 * means an empty list, not null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches extends Parcelable, GraphQLVisitableModel {
  @Nonnull
  ImmutableList<? extends FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges> getEdges();
}
