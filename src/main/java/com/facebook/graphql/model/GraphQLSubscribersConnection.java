/*
 * A subscribers connection model whose constructors forward to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSubscribersConnection extends GeneratedGraphQLSubscribersConnection {
  public GraphQLSubscribersConnection() {
    super();
  }

  public GraphQLSubscribersConnection(Parcel parcel) {
    super(parcel);
  }
}
