/*
 * Creator for GraphQLLocation: createFromParcel rebuilds one location through its Parcel
 * constructor, and newArray returns a null-filled typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLLocation through its Parcel constructor.
 */
final class GeneratedGraphQLLocation$1 implements Parcelable.Creator<GraphQLLocation> {
  @Override
  public GraphQLLocation createFromParcel(Parcel source) {
    return new GraphQLLocation(source);
  }

  @Override
  public GraphQLLocation[] newArray(int size) {
    return new GraphQLLocation[size];
  }
}
