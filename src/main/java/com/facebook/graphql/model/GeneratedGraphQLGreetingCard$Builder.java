package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGreetingCard. Only GraphQLGreetingCard$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGreetingCard$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLGreetingCard$Builder() {
    Preconditions.checkState(this instanceof GraphQLGreetingCard$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGreetingCard$Builder from(GraphQLGreetingCard model) {
    GraphQLGreetingCard$Builder builder = new GraphQLGreetingCard$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLGreetingCard$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLGreetingCard$Builder) this;
  }

  public GraphQLGreetingCard build() {
    GraphQLGreetingCard model = new GraphQLGreetingCard((GraphQLGreetingCard$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
