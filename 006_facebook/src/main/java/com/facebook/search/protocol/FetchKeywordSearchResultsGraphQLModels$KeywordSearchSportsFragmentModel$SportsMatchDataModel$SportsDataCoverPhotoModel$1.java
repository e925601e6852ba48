/*
 * Parcelable factory for SportsDataCoverPhotoModel: createFromParcel rebuilds the model from a
 * Parcel, and newArray returns a typed array of the requested size.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$1
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // The extra byte picks the model's constructor that takes a Parcel and a byte.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel(source, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel[size];
  }
}
