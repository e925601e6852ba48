/*
 * Android calls createFromParcel to rebuild a GraphQLPageProductsConnection from a parcel by way
 * of that class's Parcel constructor, and newArray to get a typed array of the given size whose
 * slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPageProductsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLPageProductsConnection$1 implements Parcelable.Creator<GraphQLPageProductsConnection> {
  @Override
  public GraphQLPageProductsConnection createFromParcel(Parcel source) {
    return new GraphQLPageProductsConnection(source);
  }

  @Override
  public GraphQLPageProductsConnection[] newArray(int size) {
    return new GraphQLPageProductsConnection[size];
  }
}
