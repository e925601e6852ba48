/*
 * Adds no members; an implementing model must meet the Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel contracts together.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
