/*
 * Connects Android unparcelling to HomeResidenceQueryModel$AddressModel: one method builds a
 * single object from the parcel and the other allocates the typed array.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel$1 implements Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel> {
  @Override
  public PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel createFromParcel(Parcel parcel) {
    // All field decoding happens in the model's Parcel constructor; this method adds no checks of
    // its own.
    return new PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel[] newArray(int size) {
    return new PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel[size];
  }
}
