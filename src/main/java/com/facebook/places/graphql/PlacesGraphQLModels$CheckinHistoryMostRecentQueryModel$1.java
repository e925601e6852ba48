/*
 * Parcel creator for the most-recent check-in history result, used whenever that result is
 * unparceled on its own or as an array.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel> {
  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel[] newArray(int size) {
    // An array of size zero is valid and empty; every slot of a larger array begins null.
    return new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel[size];
  }
}
