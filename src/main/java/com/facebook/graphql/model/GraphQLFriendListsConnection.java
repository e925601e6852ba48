package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFriendListsConnection extends GeneratedGraphQLFriendListsConnection {
  public GraphQLFriendListsConnection() {
    super();
  }

  public GraphQLFriendListsConnection(Parcel in) {
    super(in);
  }
}
