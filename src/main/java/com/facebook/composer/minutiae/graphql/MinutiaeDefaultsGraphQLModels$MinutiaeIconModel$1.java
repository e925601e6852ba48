/*
 * Parcelable creator for MinutiaeIconModel that hands the whole Parcel to the model's Parcel
 * constructor, so the order in which fields are read is set by the model, not here.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MinutiaeDefaultsGraphQLModels$MinutiaeIconModel through its Parcel constructor.
 */
final class MinutiaeDefaultsGraphQLModels$MinutiaeIconModel$1 implements Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> {
  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel createFromParcel(Parcel source) {
    return new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel(source);
  }

  @Override
  public MinutiaeDefaultsGraphQLModels$MinutiaeIconModel[] newArray(int size) {
    // The new array holds size null entries for the caller to fill.
    return new MinutiaeDefaultsGraphQLModels$MinutiaeIconModel[size];
  }
}
