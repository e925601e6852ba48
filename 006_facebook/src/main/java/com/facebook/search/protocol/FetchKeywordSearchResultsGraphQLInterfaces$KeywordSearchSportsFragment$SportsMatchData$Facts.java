/*
 * No accessors are declared; implementers only take on Parcelable and GraphQLVisitableModel.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts extends Parcelable, GraphQLVisitableModel {
}
