/*
 * Rebuilds cover photo models from a Parcel and allocates arrays of them for Android's Parcelable
 * machinery.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$1 implements Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel> {
  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel createFromParcel(Parcel parcel)
   {
    // The zero byte selects the model's two-argument Parcel constructor overload.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel(parcel, (byte) 0);
  }

  @Override
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel[] newArray(int size)
   {
    // Java fills a new object array with nulls, so every slot is null until the caller sets it.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel[size];
  }
}
