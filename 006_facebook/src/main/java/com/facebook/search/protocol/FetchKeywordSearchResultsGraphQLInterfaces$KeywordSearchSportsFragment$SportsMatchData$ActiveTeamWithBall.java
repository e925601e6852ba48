/*
 * An empty interface: any implementation must satisfy Parcelable, GraphQLPersistableNode and
 * GraphQLVisitableModel, and this type adds nothing further.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$ActiveTeamWithBall extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
