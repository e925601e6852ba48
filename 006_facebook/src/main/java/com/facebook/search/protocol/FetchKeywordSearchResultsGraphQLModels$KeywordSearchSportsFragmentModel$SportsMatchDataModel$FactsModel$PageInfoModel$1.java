/*
 * Parcelable factory for PageInfoModel: createFromParcel rebuilds it from a Parcel, and newArray
 * allocates typed arrays as the Android parcel framework requires.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel$1
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // Passing a byte reaches the package-visible constructor, because the Parcel-only one is
    // private.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel(source, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel[size];
  }
}
