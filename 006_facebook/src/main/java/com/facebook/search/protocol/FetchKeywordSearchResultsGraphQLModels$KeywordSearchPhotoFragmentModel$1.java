/*
 * Creates photo fragment models from Parcels for Android's Parcelable machinery. createFromParcel
 * calls the model's package-private (Parcel, byte) constructor, and newArray allocates a typed
 * array of the requested size.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$1 implements Parcelable.Creator {
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$1() {
    super();
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$1.readFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$1.newModelArray(size);
  }

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel readFromParcel(Parcel parcel) {
    // The byte 0 only selects the package-private overload, and the model ignores it.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel(parcel, ((byte)0));
  }

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel[] newModelArray(int size) {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel[size];
  }
}
