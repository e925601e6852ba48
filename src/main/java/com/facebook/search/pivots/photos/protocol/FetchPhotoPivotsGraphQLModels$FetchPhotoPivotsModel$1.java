/*
 * Lets Android rebuild FetchPhotoPivotsModel objects from a Parcel and allocate typed arrays of
 * them. All field reading is left to the model's own parcel constructor.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel createFromParcel(Parcel parcel) {
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel[] newArray(int size) {
    // Java fills the new array with nulls; the parcel code then fills each slot.
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel[size];
  }
}
