/*
 * Android uses this creator, held in the model's CREATOR field, to turn parcel data back into
 * GraphQLOwnedEventsConnection objects and to size arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLOwnedEventsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLOwnedEventsConnection$1 implements Parcelable.Creator<GraphQLOwnedEventsConnection> {
  @Override
  public GraphQLOwnedEventsConnection createFromParcel(Parcel source) {
    return new GraphQLOwnedEventsConnection(source);
  }

  @Override
  public GraphQLOwnedEventsConnection[] newArray(int size) {
    return new GraphQLOwnedEventsConnection[size];
  }
}
