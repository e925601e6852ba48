/*
 * Parcel factory that rebuilds a check-in place model by handing the Parcel to its constructor,
 * and allocates typed arrays of the requested size.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PlacesGraphQLModels$CheckinPlaceModel$Creator implements Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel> {
  @Override
  public PlacesGraphQLModels$CheckinPlaceModel createFromParcel(Parcel source) {
    return new PlacesGraphQLModels$CheckinPlaceModel(source);
  }

  @Override
  public PlacesGraphQLModels$CheckinPlaceModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinPlaceModel[size];
  }
}
