/*
 * Read-only view of a page of modules from the batch keyword search: the edges, each holding a
 * module node, and the page info giving the end cursor and whether more pages follow. Either may
 * be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules$Edges> getEdges();

  @Nullable
  GraphQLPageInfo getPageInfo();
}
