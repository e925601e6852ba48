/*
 * Holds nodes and page info for GraphQLAlbumsConnection's builder constructor. Both start null,
 * and each setter returns the builder so calls can be chained.
 */
package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of GraphQLAlbumsConnection; build() makes the model from the values set.
 */
public class GraphQLAlbumsConnection$Builder {
  public ImmutableList<GraphQLAlbum> nodes;
  public GraphQLPageInfo pageInfo;

  public GraphQLAlbumsConnection$Builder setNodes(ImmutableList<GraphQLAlbum> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLAlbumsConnection$Builder setPageInfo(GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return this;
  }

  public GraphQLAlbumsConnection build() {
    return new GraphQLAlbumsConnection(this);
  }
}
