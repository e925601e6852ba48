/*
 * Lets Android's Parcel rebuild SuggestionsModel objects and arrays of them, with all field
 * reading left to the model's Parcel constructor.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$1 implements Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel> {
  @Override
  public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel createFromParcel(Parcel parcel) {
    // Parcel reads are sequential, so the parcel must sit at this object's data when the
    // constructor consumes it.
    return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel[] newArray(int size) {
    // Every slot starts null, as with any new Java object array.
    return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel[size];
  }
}
