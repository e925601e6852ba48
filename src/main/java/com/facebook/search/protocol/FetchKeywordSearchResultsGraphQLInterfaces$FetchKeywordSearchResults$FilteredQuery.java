/*
 * Parcelable, visitable view of one filtered search query that links to nested module and title
 * views and two strings; every getter is nullable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery extends Parcelable, GraphQLVisitableModel {
  /**
   * Leads to the module edges and paging info.
   */
  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules getModules();

  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$QueryTitle getQueryTitle();

  @Nullable
  String getQueryFunction();

  @Nullable
  String getSessionId();
}
