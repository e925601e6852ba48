package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Iterator;
import java.util.Map;

/**
 * Mutable builder of GraphQLViewerAdAccountsConnection; build() makes the model from the values set.
 */
public class GraphQLViewerAdAccountsConnection$Builder {
  public ImmutableList<GraphQLAdAccount> nodes;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLViewerAdAccountsConnection$Builder from(GraphQLViewerAdAccountsConnection model) {
    GraphQLViewerAdAccountsConnection$Builder builder = new GraphQLViewerAdAccountsConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLViewerAdAccountsConnection$Builder setNodes(ImmutableList<GraphQLAdAccount> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLViewerAdAccountsConnection build() {
    return new GraphQLViewerAdAccountsConnection(this);
  }
}
