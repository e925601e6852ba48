/*
 * Adds no methods beyond those of Parcelable, GraphQLPersistableNode and GraphQLVisitableModel,
 * which every implementer must supply.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
