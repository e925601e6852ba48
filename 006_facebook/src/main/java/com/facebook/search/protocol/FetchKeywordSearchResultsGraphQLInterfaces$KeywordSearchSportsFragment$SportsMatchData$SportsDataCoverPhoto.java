/*
 * Empty interface; implementations must fulfil Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel, with no extra methods added here.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$SportsDataCoverPhoto extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
