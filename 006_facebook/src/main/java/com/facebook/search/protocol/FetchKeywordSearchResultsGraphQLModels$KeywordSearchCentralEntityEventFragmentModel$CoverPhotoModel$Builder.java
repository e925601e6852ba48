/*
 * Mutable holder for one nullable photo field, which stays null until set. No validation happens
 * here.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$Builder
{
  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel photo;
}
