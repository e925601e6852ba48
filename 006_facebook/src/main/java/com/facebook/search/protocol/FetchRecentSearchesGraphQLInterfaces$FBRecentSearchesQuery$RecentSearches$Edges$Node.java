/*
 * Adds no members of its own; it joins the parcelable, persistable and visitable contracts into
 * one type for a recent-search node.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
