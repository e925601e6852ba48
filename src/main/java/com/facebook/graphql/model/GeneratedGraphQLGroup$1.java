/*
 * Parcelable creator for groups. newArray gives a GraphQLGroup array of the requested size, so
 * unparcelled arrays keep their element type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGroup through its Parcel constructor.
 */
final class GeneratedGraphQLGroup$1 implements Parcelable.Creator<GraphQLGroup> {
  @Override
  public GraphQLGroup createFromParcel(Parcel source) {
    return new GraphQLGroup(source);
  }

  @Override
  public GraphQLGroup[] newArray(int size) {
    return new GraphQLGroup[size];
  }
}
