/*
 * Android Parcelable creator stored in the image model's CREATOR field, used to rebuild image
 * models and arrays of them.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1 implements Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel> {
  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel createFromParcel(Parcel parcel)
   {
    // The zero byte picks the (Parcel, byte) constructor, which delegates to the private
    // constructor that reads the single uri string.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(parcel, (byte) 0);
  }

  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel[] newArray(int size)
   {
    // Every slot of the returned array starts out null.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel[size];
  }
}
