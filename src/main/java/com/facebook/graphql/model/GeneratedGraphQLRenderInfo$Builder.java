package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLRenderInfo. Only GraphQLRenderInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLRenderInfo$Builder {
  public boolean renderable;

  public GeneratedGraphQLRenderInfo$Builder() {
    Preconditions.checkState(this instanceof GraphQLRenderInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLRenderInfo$Builder from(GraphQLRenderInfo model) {
    GraphQLRenderInfo$Builder builder = new GraphQLRenderInfo$Builder();
    builder.renderable = model.isRenderable();
    return builder;
  }

  public GraphQLRenderInfo$Builder setRenderable(boolean renderable) {
    this.renderable = renderable;
    return (GraphQLRenderInfo$Builder) this;
  }

  public GraphQLRenderInfo build() {
    GraphQLRenderInfo model = new GraphQLRenderInfo((GraphQLRenderInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
