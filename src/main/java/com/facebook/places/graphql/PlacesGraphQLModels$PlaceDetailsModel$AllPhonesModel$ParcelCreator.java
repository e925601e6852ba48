/*
 * Parcelable.Creator for AllPhonesModel that leaves all decoding to the model's Parcel constructor
 * and builds empty typed arrays on request.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel: rebuilds each object with its parcel-reading constructor.
 */
final class PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$ParcelCreator implements Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> {
  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel createFromParcel(Parcel parcel) {
    return new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel(parcel);
  }

  @Override
  public PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel[] newArray(int size) {
    // Returns a fresh array of nulls; for example, a size of 3 gives three null slots.
    return new PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel[size];
  }
}
