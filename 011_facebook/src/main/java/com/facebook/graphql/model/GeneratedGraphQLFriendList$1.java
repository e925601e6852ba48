/*
 * Parcelable creator for GraphQLFriendList: both interface methods delegate to public helpers, one
 * calling the Parcel constructor and one allocating an array whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendList$1 implements Parcelable.Creator<GraphQLFriendList> {
  @Override
  public GraphQLFriendList createFromParcel(Parcel source) {
    return readFriendList(source);
  }

  @Override
  public GraphQLFriendList[] newArray(int size) {
    return newFriendListArray(size);
  }

  public GraphQLFriendList readFriendList(Parcel source) {
    return new GraphQLFriendList(source);
  }

  public GraphQLFriendList[] newFriendListArray(int size) {
    return new GraphQLFriendList[size];
  }
}
