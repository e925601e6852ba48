/*
 * Parcelable.Creator that rebuilds a group cover photo's photo model from a Parcel and makes typed
 * arrays of that model.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$Creator implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$Creator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The (byte) 0 selects the model's package-private Parcel constructor.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array entries start as null until they are filled.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel[size];
    }
}
