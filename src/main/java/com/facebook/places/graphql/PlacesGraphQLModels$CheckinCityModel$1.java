/*
 * Android's Parcel machinery uses this to restore CheckinCityModel objects, and arrays of them,
 * after they have been written to a parcel.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinCityModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinCityModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinCityModel> {
  @Override
  public PlacesGraphQLModels$CheckinCityModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$CheckinCityModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinCityModel[] newArray(int size) {
    // Slots start null and are filled by the caller; a negative size throws
    // NegativeArraySizeException.
    return new PlacesGraphQLModels$CheckinCityModel[size];
  }
}
