package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$Builder {
  @Nullable
  public String queryFunction;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel queryTitle;
}
