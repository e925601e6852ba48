/*
 * Mutable holder with two public nullable fields, an id and an image model, used to build a cover
 * photo's photo model.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel image;
}
