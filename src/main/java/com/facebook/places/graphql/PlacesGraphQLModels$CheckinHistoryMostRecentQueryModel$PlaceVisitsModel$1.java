/*
 * Parcel creator for the place-visits part of the most-recent history result, the level that holds
 * the list of visit entries.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel> {
  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel createFromParcel(Parcel parcel) {
    // Fields are read back in the order they were written; changing the model's write order
    // without matching this constructor's read order corrupts every later field.
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel[size];
  }
}
