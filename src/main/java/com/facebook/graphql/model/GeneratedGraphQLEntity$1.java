/*
 * Factory that Android calls to read GraphQLEntity objects from a parcel and to allocate typed
 * GraphQLEntity arrays, whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLEntity through its Parcel constructor.
 */
final class GeneratedGraphQLEntity$1 implements Parcelable.Creator<GraphQLEntity> {
  @Override
  public GraphQLEntity createFromParcel(Parcel source) {
    return new GraphQLEntity(source);
  }

  @Override
  public GraphQLEntity[] newArray(int size) {
    return new GraphQLEntity[size];
  }
}
