/*
 * Mutable holder for an optional uri string, copied by the image model's builder constructor.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder {
  @Nullable
  public String uri;
}
