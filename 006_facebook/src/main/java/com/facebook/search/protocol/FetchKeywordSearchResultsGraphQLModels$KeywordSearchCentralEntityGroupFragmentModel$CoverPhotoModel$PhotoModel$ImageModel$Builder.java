/*
 * Mutable holder with one public nullable uri, used to build the photo's image model.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder {
    @Nullable
    public String uri;
}
