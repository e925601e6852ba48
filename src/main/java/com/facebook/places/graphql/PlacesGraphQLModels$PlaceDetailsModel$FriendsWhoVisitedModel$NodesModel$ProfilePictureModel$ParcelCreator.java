/*
 * Rebuilds FriendsWhoVisitedModel$NodesModel$ProfilePictureModel objects from a Parcel through the
 * model's Parcel constructor, and allocates typed arrays of the size the framework asks for.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel createFromParcel(Parcel parcel) {
    // No state is kept here, so one creator instance can serve any number of parcels.
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel[] newArray(int size) {
    // A negative size throws NegativeArraySizeException, as it would for any Java array.
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel[size];
  }
}
