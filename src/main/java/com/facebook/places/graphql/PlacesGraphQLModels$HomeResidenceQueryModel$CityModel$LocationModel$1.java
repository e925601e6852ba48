/*
 * Restores HomeResidenceQueryModel$CityModel$LocationModel objects from a Parcel through the
 * model's Parcel constructor, and allocates typed arrays of them for the framework.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel$1 implements Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel> {
  @Override
  public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel createFromParcel(Parcel parcel) {
    // Parcel reads are sequential, so the parcel must sit at the start of this object's data when
    // this runs.
    return new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel[] newArray(int size) {
    return new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel[size];
  }
}
