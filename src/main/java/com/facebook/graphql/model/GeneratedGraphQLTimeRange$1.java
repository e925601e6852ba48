/*
 * Android calls this creator to unmarshal GraphQLTimeRange values; newArray returns a typed array
 * of the given size with every element null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimeRange through its Parcel constructor.
 */
final class GeneratedGraphQLTimeRange$1 implements Parcelable.Creator<GraphQLTimeRange> {
  @Override
  public GraphQLTimeRange createFromParcel(Parcel source) {
    return new GraphQLTimeRange(source);
  }

  @Override
  public GraphQLTimeRange[] newArray(int size) {
    return new GraphQLTimeRange[size];
  }
}
