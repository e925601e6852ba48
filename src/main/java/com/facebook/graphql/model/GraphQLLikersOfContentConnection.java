/*
 * Connection model built empty, from a Parcel or from a builder; each constructor defers to the
 * generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLLikersOfContentConnection extends GeneratedGraphQLLikersOfContentConnection {
  public GraphQLLikersOfContentConnection() {
    super();
  }

  public GraphQLLikersOfContentConnection(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the generated builder type, so the subclass builder's build() can pass itself here.
   */
  public GraphQLLikersOfContentConnection(GeneratedGraphQLLikersOfContentConnection$Builder builder) {
    super(builder);
  }
}
