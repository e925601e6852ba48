/*
 * Recreates the cover photo's photo model from a Parcel by calling its package-visible constructor
 * with a marker byte of 0. newArray returns a typed array of the requested length.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel[i];
    }
}
