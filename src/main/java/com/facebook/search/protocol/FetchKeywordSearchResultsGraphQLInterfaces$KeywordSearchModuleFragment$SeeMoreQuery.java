/*
 * View of the query a module offers for seeing more results, made of a nullable title view and a
 * nullable query function string.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery$QueryTitle getQueryTitle();

  @Nullable
  String getQueryFunction();
}
