/*
 * Turns parcels back into PlaceDetailsModel$LocationModel objects by calling the model's Parcel
 * constructor, and provides typed arrays for the framework.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$LocationModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$LocationModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$LocationModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$LocationModel createFromParcel(Parcel parcel) {
    // Reading starts at the parcel's current position, which must be the start of this object's
    // data.
    return new PlacesGraphQLModels$PlaceDetailsModel$LocationModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$LocationModel[] newArray(int size) {
    return new PlacesGraphQLModels$PlaceDetailsModel$LocationModel[size];
  }
}
