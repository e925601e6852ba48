/*
 * Model for the connection of friends who recently used an app; its constructors only defer to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFriendsWhoRecentlyUsedAppConnection extends GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection {
  public GraphQLFriendsWhoRecentlyUsedAppConnection() {
    super();
  }

  public GraphQLFriendsWhoRecentlyUsedAppConnection(Parcel parcel) {
    super(parcel);
  }
}
