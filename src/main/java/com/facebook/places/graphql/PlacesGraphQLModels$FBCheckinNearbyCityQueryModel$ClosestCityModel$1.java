/*
 * Restores ClosestCityModel instances by handing the whole parcel to the model's Parcel
 * constructor, and supplies typed arrays when the framework unparcels several at once.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel$1 implements Parcelable.Creator<PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel> {
  @Override
  public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel[] newArray(int size) {
    // A size of zero yields an empty array; otherwise every slot starts null until filled.
    return new PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel[size];
  }
}
