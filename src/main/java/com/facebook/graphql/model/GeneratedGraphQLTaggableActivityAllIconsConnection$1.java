/*
 * Android Parcelable creator published as the model's CREATOR field; Android calls
 * createFromParcel to rebuild a model from a Parcel and newArray to allocate typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTaggableActivityAllIconsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLTaggableActivityAllIconsConnection$1 implements Parcelable.Creator<GraphQLTaggableActivityAllIconsConnection> {
  @Override
  public GraphQLTaggableActivityAllIconsConnection createFromParcel(Parcel source) {
    return new GraphQLTaggableActivityAllIconsConnection(source);
  }

  @Override
  public GraphQLTaggableActivityAllIconsConnection[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLTaggableActivityAllIconsConnection[size];
  }
}
