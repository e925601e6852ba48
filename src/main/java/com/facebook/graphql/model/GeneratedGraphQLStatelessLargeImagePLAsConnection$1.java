/*
 * Parcelable.Creator whose newArray allocates a typed array of the requested length for Android's
 * array unparceling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStatelessLargeImagePLAsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLStatelessLargeImagePLAsConnection$1 implements Parcelable.Creator<GraphQLStatelessLargeImagePLAsConnection> {
  @Override
  public GraphQLStatelessLargeImagePLAsConnection createFromParcel(Parcel source) {
    return new GraphQLStatelessLargeImagePLAsConnection(source);
  }

  @Override
  public GraphQLStatelessLargeImagePLAsConnection[] newArray(int size) {
    // Every element starts null.
    return new GraphQLStatelessLargeImagePLAsConnection[size];
  }
}
