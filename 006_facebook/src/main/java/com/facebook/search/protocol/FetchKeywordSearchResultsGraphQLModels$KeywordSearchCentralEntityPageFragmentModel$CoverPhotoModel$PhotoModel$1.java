/*
 * Rebuilds photo models nested under a cover photo from a Parcel and allocates arrays of them for
 * Android's Parcelable machinery.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$1 implements Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel> {
  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel)
   {
    // The zero byte selects the photo model's two-argument Parcel constructor overload.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel(parcel, (byte) 0);
  }

  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel[] newArray(int size)
   {
    // Every slot of the returned array starts out null.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel[size];
  }
}
