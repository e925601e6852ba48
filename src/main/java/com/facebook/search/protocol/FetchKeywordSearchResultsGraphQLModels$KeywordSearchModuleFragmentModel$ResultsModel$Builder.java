package com.facebook.search.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel$Builder {
  @Nullable
  public ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> edges;
}
