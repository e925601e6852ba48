/*
 * Plain field holder whose values the private NodesModel constructor copies; factTime defaults to
 * zero.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel$Builder {

  @Nullable
  public String id;

  @Nullable
  public String factMessage;

  public long factTime;
}
