/*
 * Parcelable creator through which Android rebuilds GraphQLPageVisitsConnection from a Parcel and
 * allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPageVisitsConnection through its Parcel constructor.
 */
final class GraphQLPageVisitsConnection$1 implements Parcelable.Creator<GraphQLPageVisitsConnection> {
  @Override
  public GraphQLPageVisitsConnection createFromParcel(Parcel source) {
    return new GraphQLPageVisitsConnection(source);
  }

  @Override
  public GraphQLPageVisitsConnection[] newArray(int size) {
    // Every slot in the new array starts null.
    return new GraphQLPageVisitsConnection[size];
  }
}
