/*
 * Parcelable creator that rebuilds a GraphQLLifeEventUnit from a Parcel through its Parcel
 * constructor and allocates arrays of that model type for Android's unparceling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLifeEventUnit$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel in) {
    return parcelToModel(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newModelArray(size);
  }

  public GraphQLLifeEventUnit parcelToModel(Parcel $parcel) {
    return new GraphQLLifeEventUnit($parcel);
  }

  public GraphQLLifeEventUnit[] newModelArray(int size) {
    return new GraphQLLifeEventUnit[size];
  }
}
