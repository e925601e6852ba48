/*
 * Parcel creator for a check-in place's address model, which carries street, city and full-address
 * strings.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinPlaceModel$AddressModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinPlaceModel$AddressModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$AddressModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$AddressModel createFromParcel(Parcel parcel) {
    // The constructor must read the parcel in write order, since parcel data carries no field
    // names.
    return new PlacesGraphQLModels$CheckinPlaceModel$AddressModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$AddressModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinPlaceModel$AddressModel[size];
  }
}
