/*
 * Parcelable creator for GraphQLGraphSearchConnectedFriendsConnection. Android calls
 * createFromParcel or newArray, which forward to fromParcel, where the object is built by its
 * parcel constructor, and to newTypedArray, which returns a null-filled array of the requested
 * size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGraphSearchConnectedFriendsConnection$1 implements Parcelable.Creator
{
  GeneratedGraphQLGraphSearchConnectedFriendsConnection$1()
  {
  }

  public Object createFromParcel(Parcel in)
  {
    return fromParcel(in);
  }

  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public GraphQLGraphSearchConnectedFriendsConnection fromParcel(Parcel parcel) {
    return new GraphQLGraphSearchConnectedFriendsConnection(parcel);
  }

  public GraphQLGraphSearchConnectedFriendsConnection[] newTypedArray(int size) {
    return new GraphQLGraphSearchConnectedFriendsConnection[size];
  }
}
