/*
 * Creator that Android's Parcel uses to restore FBCheckinNearbyCityQueryModel values, handing all
 * reading to the model's Parcel constructor.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$FBCheckinNearbyCityQueryModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$1 implements Parcelable.Creator<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel> {
  @Override
  public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel createFromParcel(Parcel parcel) {
    // Reads from the parcel's current position, which must be where this object's data begins.
    return new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel[] newArray(int size) {
    return new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel[size];
  }
}
