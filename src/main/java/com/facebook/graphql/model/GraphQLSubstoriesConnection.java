/*
 * A substories connection model. Its default, builder and parcel constructors all forward to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSubstoriesConnection extends GeneratedGraphQLSubstoriesConnection {
  public GraphQLSubstoriesConnection() {
    super();
  }

  public GraphQLSubstoriesConnection(GeneratedGraphQLSubstoriesConnection$Builder builder) {
    super(builder);
  }

  public GraphQLSubstoriesConnection(Parcel parcel) {
    super(parcel);
  }
}
