package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public class GraphQLLockedFeedAllSourceAppsConnection extends GeneratedGraphQLLockedFeedAllSourceAppsConnection {
  public GraphQLLockedFeedAllSourceAppsConnection() {
    super();
  }

  public GraphQLLockedFeedAllSourceAppsConnection(Parcel parcel) {
    super(parcel);
  }

  public ImmutableList<GraphQLApplication> getNodes() {
    return nodes;
  }
}
