/*
 * Holds the single uri an image model copies when built; null by default.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$Builder {
  @Nullable
  public String imageUri;
}
