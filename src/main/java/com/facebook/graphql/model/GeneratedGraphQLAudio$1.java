/*
 * Parcelable.Creator implementation that Android calls to restore GraphQLAudio instances, and to
 * allocate arrays of them, when unparcelling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAudio through its Parcel constructor.
 */
final class GeneratedGraphQLAudio$1 implements Parcelable.Creator<GraphQLAudio> {
  @Override
  public GraphQLAudio createFromParcel(Parcel source) {
    return new GraphQLAudio(source);
  }

  @Override
  public GraphQLAudio[] newArray(int size) {
    return new GraphQLAudio[size];
  }
}
