/*
 * Mutable holder for a photo's nullable id and image model. Both fields are public and stay null
 * until assigned.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$Builder
{
  @Nullable
  public String id;
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel image;
}
