/*
 * Parcelable hook for QueryTitleModel. It rebuilds a pivot's title when the surrounding pivot is
 * read from a parcel, and it allocates typed arrays for the same purpose.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel createFromParcel(Parcel parcel) {
    // Reads continue from wherever the enclosing pivot's reading left the parcel.
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel[] newArray(int size) {
    return new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel[size];
  }
}
