package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLFriendsHereNowConnectionCreator
  implements Parcelable.Creator<GraphQLFriendsHereNowConnection> {
  /**
   * The Parcelable.Creator behind GraphQLFriendsHereNowConnection.CREATOR, which Android uses to
   * rebuild connections from a Parcel. createFromParcel and newArray forward to createConnection
   * and createConnectionArray. Those call the package-private Parcel constructor or allocate an
   * array whose slots start null.
   */
  GraphQLFriendsHereNowConnectionCreator() {}
  
    @Override
    public GraphQLFriendsHereNowConnection createFromParcel(final Parcel source) {
      return createConnection(source);
    }
  
    @Override
    public GraphQLFriendsHereNowConnection[] newArray(final int size) {
      return createConnectionArray(size);
    }
    
    public GraphQLFriendsHereNowConnection createConnection(final Parcel source) {
      return new GraphQLFriendsHereNowConnection(source);
    }
  
    public GraphQLFriendsHereNowConnection[] createConnectionArray(final int size) {
      return new GraphQLFriendsHereNowConnection[size];
    }
}
