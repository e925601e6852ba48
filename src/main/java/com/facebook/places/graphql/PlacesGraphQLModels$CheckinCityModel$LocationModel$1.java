/*
 * Restores a check-in city's location model from parcel data; the class is final and visible only
 * inside this package.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinCityModel$LocationModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinCityModel$LocationModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinCityModel$LocationModel> {
  @Override
  public PlacesGraphQLModels$CheckinCityModel$LocationModel createFromParcel(Parcel parcel) {
    // Parcel values carry no names, so the constructor must read them in exactly the order the
    // model wrote them.
    return new PlacesGraphQLModels$CheckinCityModel$LocationModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinCityModel$LocationModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinCityModel$LocationModel[size];
  }
}
