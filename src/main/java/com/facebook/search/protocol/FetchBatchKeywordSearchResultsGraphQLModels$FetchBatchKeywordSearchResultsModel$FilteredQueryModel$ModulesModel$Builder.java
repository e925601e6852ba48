package com.facebook.search.protocol;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder {
  public int count;
  @Nullable
  public ImmutableList<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> edges;
  @Nullable
  public GraphQLPageInfo pageInfo;
}
