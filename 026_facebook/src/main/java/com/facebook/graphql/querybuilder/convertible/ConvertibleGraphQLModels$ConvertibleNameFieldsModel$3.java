/*
 * Parcelable.Creator that rebuilds name models from a Parcel; the name model's CREATOR field holds
 * an instance of it.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

final class ConvertibleGraphQLModels$ConvertibleNameFieldsModel$3 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Delegates to the typed method, which calls the model's protected Parcel constructor.
    return this.createFromParcelData(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a name-model array of the requested size with every slot null.
    return this.createArray(size);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNameFieldsModel createFromParcelData(Parcel parcel)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNameFieldsModel(parcel);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNameFieldsModel[] createArray(int size)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNameFieldsModel[size];
  }
}
