/*
 * Creator that Android's Parcel calls to restore FriendsWhoVisitedModel objects; the model's
 * Parcel constructor does all the reading and this class only forwards to it.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel[] newArray(int size) {
    // The array starts with null entries, one per requested slot.
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel[size];
  }
}
