/*
 * Collects a nodes list and turns it into a GraphQLPromotionInfoTargetingDescriptionConnection.
 * from seeds a builder with a model's list, and setNodes replaces it and returns the builder for
 * chaining. build hands the builder to the model's builder constructor, which turns a null list
 * into an empty one, and then runs postProcess when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPromotionInfoTargetingDescriptionConnection. Only GraphQLPromotionInfoTargetingDescriptionConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPromotionInfoTargetingDescriptionConnection$Builder {
  @Nullable
  public ImmutableList<GraphQLTargetingDescription> nodes;

  public GeneratedGraphQLPromotionInfoTargetingDescriptionConnection$Builder() {
    // Guava's checkState throws IllegalStateException when this object is not a
    // GraphQLPromotionInfoTargetingDescriptionConnection$Builder.
    Preconditions.checkState(this instanceof GraphQLPromotionInfoTargetingDescriptionConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPromotionInfoTargetingDescriptionConnection$Builder from(GraphQLPromotionInfoTargetingDescriptionConnection model) {
    GraphQLPromotionInfoTargetingDescriptionConnection$Builder builder = new GraphQLPromotionInfoTargetingDescriptionConnection$Builder();
    builder.nodes = model.getNodes();
    return builder;
  }

  public GraphQLPromotionInfoTargetingDescriptionConnection$Builder setNodes(@Nullable ImmutableList<GraphQLTargetingDescription> nodes) {
    this.nodes = nodes;
    return (GraphQLPromotionInfoTargetingDescriptionConnection$Builder) this;
  }

  public GraphQLPromotionInfoTargetingDescriptionConnection build() {
    // The model copies the list reference while it is constructed, so setNodes calls made after
    // build leave that model unchanged.
    GraphQLPromotionInfoTargetingDescriptionConnection model = new GraphQLPromotionInfoTargetingDescriptionConnection((GraphQLPromotionInfoTargetingDescriptionConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
