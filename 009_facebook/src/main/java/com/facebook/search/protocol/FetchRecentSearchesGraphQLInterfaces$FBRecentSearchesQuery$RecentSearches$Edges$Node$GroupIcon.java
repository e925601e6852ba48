/*
 * Read-only view of a recent-search result's group icon, giving its dark icon as a nested view
 * that may be absent.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon$DarkIcon getDarkIcon();
}
