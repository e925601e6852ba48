/*
 * Read-only, parcelable and visitable view of a page of modules in a filtered search result,
 * pairing result edges with paging info.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules extends Parcelable, GraphQLVisitableModel {
  /**
   * Nullable: check before iterating the edges.
   */
  @Nullable
  ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules$Edges> getEdges();

  @Nullable
  GraphQLPageInfo getPageInfo();
}
