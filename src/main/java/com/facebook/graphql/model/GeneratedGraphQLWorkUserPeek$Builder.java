package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLWorkUserPeek. Only GraphQLWorkUserPeek$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLWorkUserPeek$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLWorkUserPeek$Builder() {
    Preconditions.checkState(this instanceof GraphQLWorkUserPeek$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLWorkUserPeek$Builder from(GraphQLWorkUserPeek model) {
    GraphQLWorkUserPeek$Builder builder = new GraphQLWorkUserPeek$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLWorkUserPeek$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLWorkUserPeek$Builder) this;
  }

  public GraphQLWorkUserPeek build() {
    GraphQLWorkUserPeek model = new GraphQLWorkUserPeek((GraphQLWorkUserPeek$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
