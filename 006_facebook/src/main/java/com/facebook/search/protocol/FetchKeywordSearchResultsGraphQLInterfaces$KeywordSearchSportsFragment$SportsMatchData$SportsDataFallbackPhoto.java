/*
 * Carries no methods; it requires only the Parcelable and GraphQLVisitableModel contracts.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$SportsDataFallbackPhoto extends Parcelable, GraphQLVisitableModel {
}
