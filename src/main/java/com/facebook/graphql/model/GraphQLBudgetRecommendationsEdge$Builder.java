package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLBudgetRecommendationsEdge; build() makes the model from the values set.
 */
public class GraphQLBudgetRecommendationsEdge$Builder {
  public boolean isDefault;
  public GraphQLBudgetRecommendationData node;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLBudgetRecommendationsEdge$Builder from(GraphQLBudgetRecommendationsEdge model) {
    GraphQLBudgetRecommendationsEdge$Builder builder = new GraphQLBudgetRecommendationsEdge$Builder();
    builder.isDefault = model.isDefault();
    builder.node = model.getNode();
    return builder;
  }

  public GraphQLBudgetRecommendationsEdge$Builder setIsDefault(boolean isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public GraphQLBudgetRecommendationsEdge$Builder setNode(GraphQLBudgetRecommendationData node) {
    this.node = node;
    return this;
  }

  public GraphQLBudgetRecommendationsEdge build() {
    return new GraphQLBudgetRecommendationsEdge(this);
  }
}
