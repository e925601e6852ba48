package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineMomentsConnection extends GeneratedGraphQLTimelineMomentsConnection {
  public GraphQLTimelineMomentsConnection() {
    super();
  }

  public GraphQLTimelineMomentsConnection(Parcel in) {
    super(in);
  }
}
