/*
 * Empty interface tying together Parcelable and GraphQLVisitableModel; it declares no accessors.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts$PageInfo extends Parcelable, GraphQLVisitableModel {
}
