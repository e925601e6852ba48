package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLAllScheduledPostsConnection extends GeneratedGraphQLAllScheduledPostsConnection {
  public GraphQLAllScheduledPostsConnection() {
    super();
  }

  public GraphQLAllScheduledPostsConnection(Parcel in) {
    super(in);
  }
}
