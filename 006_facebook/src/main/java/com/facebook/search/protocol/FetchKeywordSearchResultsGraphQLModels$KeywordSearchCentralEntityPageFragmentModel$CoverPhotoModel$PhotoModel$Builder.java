/*
 * Mutable holder for an optional id string and an optional image sub-model; it has no methods, so
 * callers set both fields directly.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$Builder {
  @Nullable
  public String id;

  @Nullable
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel image;
}
