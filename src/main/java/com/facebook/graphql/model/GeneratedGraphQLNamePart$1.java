/*
 * Android Parcel factory for GraphQLNamePart: createFromParcel passes the Parcel to the
 * GraphQLNamePart constructor, and newArray returns a null-filled GraphQLNamePart array of the
 * requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLNamePart through its Parcel constructor.
 */
final class GeneratedGraphQLNamePart$1 implements Parcelable.Creator<GraphQLNamePart> {
  @Override
  public GraphQLNamePart createFromParcel(Parcel source) {
    return new GraphQLNamePart(source);
  }

  @Override
  public GraphQLNamePart[] newArray(int size) {
    return new GraphQLNamePart[size];
  }
}
