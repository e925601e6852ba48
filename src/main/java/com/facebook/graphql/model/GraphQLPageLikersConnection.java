/*
 * Model adding only no-argument and Parcel constructors, both forwarding to the generated parent
 * unchanged.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageLikersConnection extends GeneratedGraphQLPageLikersConnection {
  public GraphQLPageLikersConnection() {
    super();
  }

  public GraphQLPageLikersConnection(Parcel source) {
    super(source);
  }
}
