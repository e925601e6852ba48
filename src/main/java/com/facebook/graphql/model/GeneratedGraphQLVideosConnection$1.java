/*
 * Serves as the Parcelable.Creator for GraphQLVideosConnection, so Android can restore parcelled
 * connections and arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLVideosConnection through its Parcel constructor.
 */
final class GeneratedGraphQLVideosConnection$1 implements Parcelable.Creator<GraphQLVideosConnection> {
  @Override
  public GraphQLVideosConnection createFromParcel(Parcel source) {
    return new GraphQLVideosConnection(source);
  }

  @Override
  public GraphQLVideosConnection[] newArray(int size) {
    // Array slots start null; no Parcel data is read here.
    return new GraphQLVideosConnection[size];
  }
}
