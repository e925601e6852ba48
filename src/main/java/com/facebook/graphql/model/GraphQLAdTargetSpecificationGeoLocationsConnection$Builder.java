package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Map;

/**
 * Mutable builder of GraphQLAdTargetSpecificationGeoLocationsConnection; build() makes the model from the values set.
 */
public class GraphQLAdTargetSpecificationGeoLocationsConnection$Builder {
  public ImmutableList<GraphQLAdGeoLocation> nodes;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdTargetSpecificationGeoLocationsConnection$Builder from(GraphQLAdTargetSpecificationGeoLocationsConnection model) {
    GraphQLAdTargetSpecificationGeoLocationsConnection$Builder builder = new GraphQLAdTargetSpecificationGeoLocationsConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLAdTargetSpecificationGeoLocationsConnection$Builder setNodes(ImmutableList<GraphQLAdGeoLocation> nodes) {
    this.nodes = nodes;
    return this;
  }

  public GraphQLAdTargetSpecificationGeoLocationsConnection build() {
    return new GraphQLAdTargetSpecificationGeoLocationsConnection(this);
  }
}
