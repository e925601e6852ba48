/*
 * Concrete reshares connection model whose fields and parceling live in the generated base; its
 * three constructors only forward to it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLResharesOfContentConnection extends GeneratedGraphQLResharesOfContentConnection {
  public GraphQLResharesOfContentConnection() {
    super();
  }

  public GraphQLResharesOfContentConnection(Parcel source) {
    super(source);
  }

  public GraphQLResharesOfContentConnection(GeneratedGraphQLResharesOfContentConnection$Builder builder) {
    super(builder);
  }
}
