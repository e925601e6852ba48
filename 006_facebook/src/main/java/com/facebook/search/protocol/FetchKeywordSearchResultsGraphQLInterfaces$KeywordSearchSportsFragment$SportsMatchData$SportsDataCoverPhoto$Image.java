/*
 * Declares nothing itself; any implementer must be Parcelable and a GraphQLVisitableModel.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$SportsDataCoverPhoto$Image extends Parcelable, GraphQLVisitableModel {
}
