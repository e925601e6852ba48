/*
 * Parcelable hook for ResultsModel, a pivot's photo results connection. It rebuilds the connection
 * from a parcel by delegating to the model's constructor.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel createFromParcel(Parcel parcel) {
    // The parcel position must already be at this connection's data, for example just after the
    // enclosing pivot's title has been read.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel[] newArray(int size) {
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel[size];
  }
}
