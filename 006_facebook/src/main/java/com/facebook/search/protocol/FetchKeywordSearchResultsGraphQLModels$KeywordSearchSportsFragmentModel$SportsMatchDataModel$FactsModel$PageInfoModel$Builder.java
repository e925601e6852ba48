/*
 * Field holder copied by the private PageInfoModel constructor; hasNextPage starts false.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel$Builder {

  @Nullable
  public String endCursor;

  public boolean hasNextPage;
}
