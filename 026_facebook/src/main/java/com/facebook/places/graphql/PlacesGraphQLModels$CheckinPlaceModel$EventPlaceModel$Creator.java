/*
 * Parcel factory for the event place model: createFromParcel passes the Parcel to that model's
 * constructor, and newArray allocates a typed array of the requested size for Android.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$Creator implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel createFromParcel(Parcel source) {
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel(source);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel[size];
  }
}
