/*
 * Parcel creator for one visit entry of the most-recent history, the level that wraps a single
 * check-in place model.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel> {
  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel createFromParcel(Parcel parcel) {
    // Values come back from the parcel by position, so the constructor's reads must mirror the
    // model's writes one for one.
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel[] newArray(int size) {
    // Slots begin null; a negative size throws NegativeArraySizeException.
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel[size];
  }
}
