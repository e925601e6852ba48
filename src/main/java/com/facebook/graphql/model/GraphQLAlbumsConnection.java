package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public class GraphQLAlbumsConnection extends GeneratedGraphQLAlbumsConnection {
  public GraphQLAlbumsConnection() {
    super();
  }

  public GraphQLAlbumsConnection(Parcel in) {
    super(in);
  }

  public ImmutableList<GraphQLAlbum> getNodes() {
    return nodes;
  }
}
