/*
 * Holds the one uri a fallback photo model copies when built; null by default.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel$Builder {
  @Nullable
  public String fallbackPhotoUri;
}
