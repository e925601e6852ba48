/*
 * Connection model holding a list of albums. Its constructors pass an empty start, a builder or a
 * Parcel to the generated parent, and getNodes returns the stored list itself.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public class GraphQLAlbumsConnection extends GeneratedGraphQLAlbumsConnection {
  public GraphQLAlbumsConnection() {
    super();
  }

  public GraphQLAlbumsConnection(GraphQLAlbumsConnection$Builder builder) {
    super(builder);
  }

  public GraphQLAlbumsConnection(Parcel in) {
    super(in);
  }

  public ImmutableList<GraphQLAlbum> getNodes() {
    return nodes;
  }
}
