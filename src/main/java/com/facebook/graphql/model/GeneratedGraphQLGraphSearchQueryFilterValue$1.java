/*
 * Android calls createFromParcel to rebuild a filter value through the model's Parcel constructor,
 * and newArray to allocate a typed array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLGraphSearchQueryFilterValue parcels.
 */
final class GeneratedGraphQLGraphSearchQueryFilterValue$1 implements Parcelable.Creator<GraphQLGraphSearchQueryFilterValue> {
  @Override
  public GraphQLGraphSearchQueryFilterValue createFromParcel(Parcel source) {
    return new GraphQLGraphSearchQueryFilterValue(source);
  }

  @Override
  public GraphQLGraphSearchQueryFilterValue[] newArray(int size) {
    return new GraphQLGraphSearchQueryFilterValue[size];
  }
}
