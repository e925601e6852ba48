/*
 * Android Parcel factory for GraphQLName: createFromParcel passes the whole Parcel to the
 * GraphQLName constructor, and newArray returns a null-filled array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLName through its Parcel constructor.
 */
final class GeneratedGraphQLName$1 implements Parcelable.Creator<GraphQLName> {
  @Override
  public GraphQLName createFromParcel(Parcel source) {
    return new GraphQLName(source);
  }

  @Override
  public GraphQLName[] newArray(int size) {
    return new GraphQLName[size];
  }
}
