/*
 * Parcel creator for a check-in place's event-place model, which holds an object type, a name and
 * a nested location.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel createFromParcel(Parcel parcel) {
    // The constructor must read in the model's write order, or every later field comes back
    // shifted.
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel[size];
  }
}
