/*
 * Parcelable creator for fallback photo models, reached through the model's CREATOR field.
 * createFromParcel builds one model from the parcel's next string, and newArray returns an array
 * of the requested size whose elements are null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel$1 implements Parcelable.Creator {

    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel$1() {
    }
  
    @Override
    public final Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }
  
    @Override
    public final Object[] newArray(int size) {
        return newModelArray(size);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel fromParcel(Parcel parcel) {
        // The byte argument selects the package-private constructor, which forwards to the private
        // one that reads the uri.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel(parcel, (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel[] newModelArray(int size) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel[size];
    }
}
