package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLVideosConnection. Only GraphQLVideosConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLVideosConnection$Builder {
  public int count;

  public GeneratedGraphQLVideosConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLVideosConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLVideosConnection$Builder from(GraphQLVideosConnection model) {
    GraphQLVideosConnection$Builder builder = new GraphQLVideosConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLVideosConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLVideosConnection$Builder) this;
  }

  public GraphQLVideosConnection build() {
    GraphQLVideosConnection model = new GraphQLVideosConnection((GraphQLVideosConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
