/*
 * One recent-search result node: its GraphQL object type, id, name, page and icon URIs, a group
 * icon, and a profile picture in the shared default image shape. Every getter is marked nullable,
 * so callers must check each value before using it. Unlike the other parts of this result, the
 * node is also a GraphQLPersistableNode as well as parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();
  @Nullable
  FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node$GroupIcon getGroupIcon();
  @Nullable
  String getIconUri();
  @Nullable
  String getId();
  @Nullable
  String getName();
  @Nullable
  String getPageUri();
  @Nullable
  CommonGraphQLInterfaces.DefaultImageFields getProfilePicture();
}
