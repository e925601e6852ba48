package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLCoupon. Only GraphQLCoupon$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLCoupon$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLCoupon$Builder() {
    Preconditions.checkState(this instanceof GraphQLCoupon$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLCoupon$Builder from(GraphQLCoupon model) {
    GraphQLCoupon$Builder builder = new GraphQLCoupon$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLCoupon$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLCoupon$Builder) this;
  }

  public GraphQLCoupon build() {
    GraphQLCoupon model = new GraphQLCoupon((GraphQLCoupon$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
