/*
 * Recreates the image model nested inside a cover photo by passing the parcel to its
 * package-visible constructor with a marker byte of 0. newArray returns a typed array of the
 * requested length.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel[i];
    }
}
