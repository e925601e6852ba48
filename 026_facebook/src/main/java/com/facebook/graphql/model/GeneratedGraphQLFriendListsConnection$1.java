/*
 * Parcelable.Creator that rebuilds a GraphQLFriendListsConnection by handing the Parcel to its
 * constructor, and allocates typed arrays of a requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendListsConnection$1
  implements Parcelable.Creator<GraphQLFriendListsConnection> {
  @Override
  public GraphQLFriendListsConnection createFromParcel(Parcel source) {
    return (new GraphQLFriendListsConnection(source));
  }

  @Override
  public GraphQLFriendListsConnection[] newArray(int size) {
    return new GraphQLFriendListsConnection[size];
  }
}
