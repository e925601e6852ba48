/*
 * Parcel creator for a check-in place's event-member count model, rebuilt on its own or as a typed
 * array.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel[] newArray(int size) {
    // A size of zero yields an empty array and a negative size throws NegativeArraySizeException;
    // otherwise every slot starts null.
    return new PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel[size];
  }
}
