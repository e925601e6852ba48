/*
 * Parcelable.Creator for GraphQLFriendsWhoRecentlyUsedAppConnection; createFromParcel passes the
 * Parcel straight to that class's constructor, which sets the read order, and newArray returns a
 * typed array of nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection$1
  implements Parcelable.Creator<GraphQLFriendsWhoRecentlyUsedAppConnection> {
  @Override
  public GraphQLFriendsWhoRecentlyUsedAppConnection createFromParcel(Parcel source) {
    return (new GraphQLFriendsWhoRecentlyUsedAppConnection(source));
  }

  @Override
  public GraphQLFriendsWhoRecentlyUsedAppConnection[] newArray(int size) {
    return new GraphQLFriendsWhoRecentlyUsedAppConnection[size];
  }
}
