/*
 * Android calls createFromParcel to rebuild a filter group through the model's Parcel constructor,
 * and newArray to allocate a typed array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLGraphSearchQueryFilterGroup parcels.
 */
final class GeneratedGraphQLGraphSearchQueryFilterGroup$1 implements Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup> {
  @Override
  public GraphQLGraphSearchQueryFilterGroup createFromParcel(Parcel source) {
    return new GraphQLGraphSearchQueryFilterGroup(source);
  }

  @Override
  public GraphQLGraphSearchQueryFilterGroup[] newArray(int size) {
    return new GraphQLGraphSearchQueryFilterGroup[size];
  }
}
