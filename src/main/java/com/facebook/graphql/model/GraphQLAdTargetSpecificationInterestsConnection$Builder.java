package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Map;

/**
 * Mutable builder of GraphQLAdTargetSpecificationInterestsConnection; build() makes the model from the values set.
 */
public class GraphQLAdTargetSpecificationInterestsConnection$Builder {
  public ImmutableList<GraphQLAdsInterest> nodes;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdTargetSpecificationInterestsConnection$Builder from(GraphQLAdTargetSpecificationInterestsConnection model) {
    GraphQLAdTargetSpecificationInterestsConnection$Builder builder = new GraphQLAdTargetSpecificationInterestsConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLAdTargetSpecificationInterestsConnection$Builder setNodes(ImmutableList<GraphQLAdsInterest> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLAdTargetSpecificationInterestsConnection build() {
    return new GraphQLAdTargetSpecificationInterestsConnection(this);
  }
}
