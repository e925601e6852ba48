package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPrefetchInfo. Only GraphQLPrefetchInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPrefetchInfo$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLPrefetchInfo$Builder() {
    Preconditions.checkState(this instanceof GraphQLPrefetchInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPrefetchInfo$Builder from(GraphQLPrefetchInfo model) {
    GraphQLPrefetchInfo$Builder builder = new GraphQLPrefetchInfo$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLPrefetchInfo$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLPrefetchInfo$Builder) this;
  }

  public GraphQLPrefetchInfo build() {
    GraphQLPrefetchInfo model = new GraphQLPrefetchInfo((GraphQLPrefetchInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
