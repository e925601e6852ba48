/*
 * Read-only view of the filtered query that a batch keyword search returns: its title, a page of
 * modules, the session id and the query function, each of which may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$QueryTitle getQueryTitle();

  @Nullable
  FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules getModules();

  @Nullable
  String getSessionId();

  @Nullable
  String getQueryFunction();
}
