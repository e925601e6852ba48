/*
 * Lets Android rebuild GraphQLActor objects from a Parcel: createFromParcel hands the parcel to
 * the GraphQLActor Parcel constructor, and newArray returns an array of nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLActor through its Parcel constructor.
 */
final class GeneratedGraphQLActor$1 implements Parcelable.Creator<GraphQLActor> {
  @Override
  public GraphQLActor createFromParcel(Parcel source) {
    return new GraphQLActor(source);
  }

  @Override
  public GraphQLActor[] newArray(int size) {
    return new GraphQLActor[size];
  }
}
