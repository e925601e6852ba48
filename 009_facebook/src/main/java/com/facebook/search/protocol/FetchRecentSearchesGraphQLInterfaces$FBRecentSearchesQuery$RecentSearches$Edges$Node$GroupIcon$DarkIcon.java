/*
 * Read-only view of a group's dark icon in a recent-search result, exposing only its URI, which
 * may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon$DarkIcon extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
