/*
 * Edit history connection model with empty, Parcel and builder constructors that pass straight to
 * the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEditHistoryConnection extends GeneratedGraphQLEditHistoryConnection {
  public GraphQLEditHistoryConnection() {
    super();
  }

  public GraphQLEditHistoryConnection(Parcel in) {
    super(in);
  }

  public GraphQLEditHistoryConnection(GeneratedGraphQLEditHistoryConnection$Builder builder) {
    super(builder);
  }
}
