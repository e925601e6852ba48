/*
 * Android calls createFromParcel to rebuild one GraphQLPageProduct from a parcel, and newArray to
 * get a typed array of the given size with every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPageProduct through its Parcel constructor.
 */
final class GeneratedGraphQLPageProduct$1 implements Parcelable.Creator<GraphQLPageProduct> {
  @Override
  public GraphQLPageProduct createFromParcel(Parcel source) {
    return new GraphQLPageProduct(source);
  }

  @Override
  public GraphQLPageProduct[] newArray(int size) {
    return new GraphQLPageProduct[size];
  }
}
