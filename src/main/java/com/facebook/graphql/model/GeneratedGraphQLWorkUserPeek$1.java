/*
 * Parcelable creator for GraphQLWorkUserPeek; Android calls it to rebuild a model from a parcel or
 * to allocate an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLWorkUserPeek through its Parcel constructor.
 */
final class GeneratedGraphQLWorkUserPeek$1 implements Parcelable.Creator<GraphQLWorkUserPeek> {
  @Override
  public GraphQLWorkUserPeek createFromParcel(Parcel source) {
    return new GraphQLWorkUserPeek(source);
  }

  @Override
  public GraphQLWorkUserPeek[] newArray(int size) {
    return new GraphQLWorkUserPeek[size];
  }
}
