/*
 * Parcel creator for the most-visited places list, letting that model be restored on its own or as
 * a typed array.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel> {
  @Override
  public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel createFromParcel(Parcel parcel) {
    // All reading is delegated to the constructor, which must consume values in the same order the
    // model writes them.
    return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel[] newArray(int size) {
    return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel[size];
  }
}
