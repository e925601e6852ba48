/*
 * Parcelable.Creator for GraphQLLikedProfilesConnection: createFromParcel rebuilds one instance
 * through its Parcel constructor by way of readFromParcel, and newArray returns a sized
 * GraphQLLikedProfilesConnection array by way of newTypedArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLikedProfilesConnection$1 implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public final GraphQLLikedProfilesConnection readFromParcel(Parcel parcel)
  {
     return new GraphQLLikedProfilesConnection(parcel);
  }
  public final GraphQLLikedProfilesConnection[] newTypedArray(int size) {
     return new GraphQLLikedProfilesConnection[size];
  }
}
