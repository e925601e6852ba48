/*
 * Parcelable hook for one pivot edge (EdgesModel). createFromParcel delegates to the model's
 * parcel constructor, and newArray serves typed lists of edges read back from a parcel.
 */
package com.facebook.search.pivots.photos.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel$1 implements Parcelable.Creator<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel> {
  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel createFromParcel(Parcel parcel) {
    // The parcel must be positioned at an edge written earlier; reads then go in the same order as
    // the writes.
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel(parcel);
  }

  @Override
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel[] newArray(int size) {
    // A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
    return new FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel[size];
  }
}
