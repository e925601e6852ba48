/*
 * Parcel factory that GeneratedGraphQLNode exposes as its CREATOR: createFromParcel builds a
 * GraphQLNode from the Parcel, and newArray returns a null-filled GraphQLNode array of the given
 * size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLNode through its Parcel constructor.
 */
final class GeneratedGraphQLNode$1 implements Parcelable.Creator<GraphQLNode> {
  @Override
  public GraphQLNode createFromParcel(Parcel source) {
    return new GraphQLNode(source);
  }

  @Override
  public GraphQLNode[] newArray(int size) {
    return new GraphQLNode[size];
  }
}
