/*
 * Lets Android unparcel PlaceDetailsModel$ProfilePictureModel objects: single objects come from
 * the model's Parcel constructor and arrays come from newArray.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel createFromParcel(Parcel parcel) {
    // The creator holds no state of its own.
    return new PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel[] newArray(int size) {
    // For size 0 the result is an empty array, not null.
    return new PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel[size];
  }
}
