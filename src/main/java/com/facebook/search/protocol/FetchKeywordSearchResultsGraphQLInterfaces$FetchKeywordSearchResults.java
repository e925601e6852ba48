/*
 * Top-level view of a keyword search response; its single nullable getter leads to the filtered
 * query and from there to modules and titles.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery getFilteredQuery();
}
