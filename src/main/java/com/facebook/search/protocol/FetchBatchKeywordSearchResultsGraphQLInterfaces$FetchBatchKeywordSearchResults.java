/*
 * Root read-only view of the batch keyword search response, holding the filtered query, which may
 * be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery getFilteredQuery();
}
