/*
 * Parcelable hook for ImageModel, one result photo with its uri, width and height. It lets the
 * deepest level of the pivot tree be rebuilt from a parcel and stored in typed arrays.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel createFromParcel(Parcel parcel) {
    // The uri and the two int sizes are read from the current parcel position, so they must follow
    // the order used when the photo was written.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel[] newArray(int size) {
    // Java initialises every slot to null; a negative size throws NegativeArraySizeException.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel[size];
  }
}
