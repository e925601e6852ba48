/*
 * Forwards an empty constructor and a public Parcel constructor to the generated connection
 * parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLContactsSetItemsConnection extends GeneratedGraphQLContactsSetItemsConnection {
  public GraphQLContactsSetItemsConnection() {
    super();
  }

  public GraphQLContactsSetItemsConnection(Parcel src) {
    super(src);
  }
}
