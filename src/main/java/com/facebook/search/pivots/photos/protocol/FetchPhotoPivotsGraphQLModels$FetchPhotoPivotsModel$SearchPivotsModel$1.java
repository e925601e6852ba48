/*
 * Android Parcelable hook for SearchPivotsModel. It hands reading to the model and gives out
 * correctly typed arrays, so the list of pivots can travel inside a parcel.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel createFromParcel(Parcel parcel) {
    // Reading starts at the parcel's current position, so the parcel must hold this model's fields
    // there, in the order in which they were written.
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel[] newArray(int size) {
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel[size];
  }
}
