/*
 * Android Parcelable.Creator behind GeneratedGraphQLVideo.CREATOR, used when reading GraphQLVideo
 * objects from a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLVideo through its Parcel constructor.
 */
final class GeneratedGraphQLVideo$1 implements Parcelable.Creator<GraphQLVideo> {
  @Override
  public GraphQLVideo createFromParcel(Parcel source) {
    return new GraphQLVideo(source);
  }

  @Override
  public GraphQLVideo[] newArray(int size) {
    // Returns an array of the given size with every entry null.
    return new GraphQLVideo[size];
  }
}
