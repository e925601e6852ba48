package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLHistogramBucket. Only GraphQLHistogramBucket$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLHistogramBucket$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLHistogramBucket$Builder() {
    Preconditions.checkState(this instanceof GraphQLHistogramBucket$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLHistogramBucket$Builder from(GraphQLHistogramBucket model) {
    GraphQLHistogramBucket$Builder builder = new GraphQLHistogramBucket$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLHistogramBucket$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLHistogramBucket$Builder) this;
  }

  public GraphQLHistogramBucket build() {
    GraphQLHistogramBucket model = new GraphQLHistogramBucket((GraphQLHistogramBucket$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
