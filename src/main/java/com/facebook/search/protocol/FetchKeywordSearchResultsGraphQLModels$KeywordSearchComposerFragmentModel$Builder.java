package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$Builder {
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel sportsMatchData;
}
