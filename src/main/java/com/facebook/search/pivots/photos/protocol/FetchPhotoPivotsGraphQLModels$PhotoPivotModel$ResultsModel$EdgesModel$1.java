/*
 * Parcelable hook for one results edge. It supplies typed arrays and rebuilds each edge from a
 * parcel through the edge model's own constructor.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel createFromParcel(Parcel parcel) {
    // Reading starts at the current parcel position, so the writes and these reads must stay in
    // the same field order.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel[] newArray(int size) {
    // A new array of length size, all null; 0 yields an empty array.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel[size];
  }
}
