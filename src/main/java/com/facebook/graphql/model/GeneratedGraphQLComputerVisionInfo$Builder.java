package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLComputerVisionInfo. Only GraphQLComputerVisionInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLComputerVisionInfo$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLComputerVisionInfo$Builder() {
    Preconditions.checkState(this instanceof GraphQLComputerVisionInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLComputerVisionInfo$Builder from(GraphQLComputerVisionInfo model) {
    GraphQLComputerVisionInfo$Builder builder = new GraphQLComputerVisionInfo$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLComputerVisionInfo$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLComputerVisionInfo$Builder) this;
  }

  public GraphQLComputerVisionInfo build() {
    GraphQLComputerVisionInfo model = new GraphQLComputerVisionInfo((GraphQLComputerVisionInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
