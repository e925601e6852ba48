/*
 * Rebuilds GraphQLEntity objects from a Parcel through its Parcel constructor and makes typed
 * arrays for Android's Parcelable handling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEntityCreator implements Parcelable.Creator<GraphQLEntity> {
  @Override
  public GraphQLEntity createFromParcel(Parcel in) {
    return new GraphQLEntity(in);
  }

  @Override
  public GraphQLEntity[] newArray(int size) {
    return new GraphQLEntity[size];
  }
}
