/*
 * Recreates FriendsWhoVisitedModel$NodesModel objects from a Parcel, leaving every field read to
 * the model's Parcel constructor, and creates typed arrays for unparcelling lists of them.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel createFromParcel(Parcel parcel) {
    // Any exception the constructor throws on malformed data reaches the caller unchanged.
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel[] newArray(int size) {
    return new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel[size];
  }
}
