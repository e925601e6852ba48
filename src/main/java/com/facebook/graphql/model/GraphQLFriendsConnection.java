/*
 * Friends connection model that adds only constructors: empty, restored from a parcel, or filled
 * from a generated builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFriendsConnection extends GeneratedGraphQLFriendsConnection {
  public GraphQLFriendsConnection() {
    super();
  }

  public GraphQLFriendsConnection(Parcel source) {
    super(source);
  }

  public GraphQLFriendsConnection(GeneratedGraphQLFriendsConnection$Builder builder) {
    super(builder);
  }
}
