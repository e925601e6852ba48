package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Iterator;
import java.util.Map;

/**
 * Mutable builder of GraphQLWithTagsConnection; build() makes the model from the values set.
 */
public class GraphQLWithTagsConnection$Builder {
  public ImmutableList<GraphQLActor> nodes;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLWithTagsConnection$Builder from(GraphQLWithTagsConnection model) {
    GraphQLWithTagsConnection$Builder builder = new GraphQLWithTagsConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLWithTagsConnection$Builder setNodes(ImmutableList<GraphQLActor> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLWithTagsConnection build() {
    return new GraphQLWithTagsConnection(this);
  }
}
