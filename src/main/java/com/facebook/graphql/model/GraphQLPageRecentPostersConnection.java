/*
 * Model adding only no-argument and Parcel constructors, both forwarding unchanged to the
 * generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageRecentPostersConnection extends GeneratedGraphQLPageRecentPostersConnection {
  public GraphQLPageRecentPostersConnection() {
    super();
  }

  public GraphQLPageRecentPostersConnection(Parcel source) {
    super(source);
  }
}
