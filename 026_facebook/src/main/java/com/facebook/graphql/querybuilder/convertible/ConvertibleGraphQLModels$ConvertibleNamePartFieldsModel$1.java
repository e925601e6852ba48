/*
 * Parcelable.Creator for name-part models; the name-part model's CREATOR field holds an instance
 * of it.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

final class ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Passes the parcel to the typed method, which calls the model's protected Parcel constructor.
    return this.createFromParcelData(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a name-part array of the given size whose elements all start as null.
    return this.createArray(size);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel createFromParcelData(Parcel parcel)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel(parcel);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel[] createArray(int size)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel[size];
  }
}
