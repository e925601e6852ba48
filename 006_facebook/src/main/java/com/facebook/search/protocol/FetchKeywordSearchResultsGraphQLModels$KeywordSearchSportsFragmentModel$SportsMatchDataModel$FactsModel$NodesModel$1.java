/*
 * Parcelable factory for NodesModel: createFromParcel rebuilds one node from a Parcel, and
 * newArray allocates a typed array for the Android parcel framework.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel$1
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // The dummy byte selects the package-visible constructor, because the Parcel-only one is
    // private.
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel(source, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel[size];
  }
}
