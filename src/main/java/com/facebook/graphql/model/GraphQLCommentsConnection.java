package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLCommentsConnection extends GeneratedGraphQLCommentsConnection {
  public GraphQLCommentsConnection() {
    super();
  }

  public GraphQLCommentsConnection(Parcel in) {
    super(in);
  }

  public GraphQLCommentsConnection(GeneratedGraphQLCommentsConnection$Builder builder) {
    super(builder);
  }

  /**
   * Whether no comments are loaded in this connection (the total count may still be higher).
   */
  public boolean isEmpty() {
    return getNodes() == null || getNodes().isEmpty();
  }
}
