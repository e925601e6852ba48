/*
 * Rebuilds VisibilitySentenceModel instances from an Android Parcel and allocates typed arrays of
 * them for the Parcelable machinery.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of VisibilitySentenceModel: createFromParcel reads one model per call.
 */
final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel$1 implements Parcelable.Creator {
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel$1() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The byte argument only selects the model's constructor overload that takes a Parcel and a
    // byte.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // Every element of the new array starts as null.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel[size];
  }
}
