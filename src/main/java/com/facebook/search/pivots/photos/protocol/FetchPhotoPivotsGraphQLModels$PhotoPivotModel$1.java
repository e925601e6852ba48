/*
 * Parcelable hook for PhotoPivotModel. A pivot read back from a parcel is built entirely by the
 * model's own parcel constructor.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$PhotoPivotModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel createFromParcel(Parcel parcel) {
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel[] newArray(int size) {
    // Every slot starts as null until it is filled from the parcel.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel[size];
  }
}
