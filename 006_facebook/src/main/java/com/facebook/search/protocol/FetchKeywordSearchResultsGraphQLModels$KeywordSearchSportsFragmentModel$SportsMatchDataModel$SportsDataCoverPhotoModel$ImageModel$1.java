/*
 * Parcelable creator that rebuilds image models from a parcel and allocates typed arrays of them.
 * Android reaches it through the model's CREATOR field, and each of the two interface methods
 * hands off to a private static helper.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$1 implements Parcelable.Creator {

    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$1() {
    }
  
    @Override
    public final Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }
  
    @Override
    public final Object[] newArray(int size) {
        return newModelArray(size);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel fromParcel(Parcel parcel) {
        // The byte argument only selects the package-private constructor, which forwards to the
        // private one that reads the uri string.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel(parcel, (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel[] newModelArray(int size) {
        // Every element of the returned array starts as null.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel[size];
    }
}
