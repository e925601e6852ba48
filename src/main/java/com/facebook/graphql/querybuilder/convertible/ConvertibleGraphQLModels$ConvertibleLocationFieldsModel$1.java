/*
 * Rebuilds ConvertibleLocationFieldsModel objects from a Parcel through that model's Parcel
 * constructor, and makes typed arrays for Parcelable containers.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ConvertibleGraphQLModels$ConvertibleLocationFieldsModel parcels.
 */
final class ConvertibleGraphQLModels$ConvertibleLocationFieldsModel$1 implements Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleLocationFieldsModel> {
  @Override
  public ConvertibleGraphQLModels$ConvertibleLocationFieldsModel createFromParcel(Parcel source) {
    // The parcel's read position must be at the start of a model that was written there.
    return new ConvertibleGraphQLModels$ConvertibleLocationFieldsModel(source);
  }

  @Override
  public ConvertibleGraphQLModels$ConvertibleLocationFieldsModel[] newArray(int size) {
    // Returns an array of the given size with every slot null.
    return new ConvertibleGraphQLModels$ConvertibleLocationFieldsModel[size];
  }
}
