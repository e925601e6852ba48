/*
 * Parcel creator for the location nested inside an event place, which carries latitude and
 * longitude doubles.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel createFromParcel(Parcel parcel) {
    // The doubles come back in write order, so swapping the model's write order without also
    // swapping its reads would swap latitude and longitude.
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel[size];
  }
}
