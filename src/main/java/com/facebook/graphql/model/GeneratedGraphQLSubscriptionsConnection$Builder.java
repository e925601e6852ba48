/*
 * Mutable holder for the count, profile list and page info of a subscriptions connection; from
 * copies a model in, the chained setters replace single fields, and build passes the builder to
 * the model constructor, then runs postProcess if the model supports it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSubscriptionsConnection. Only GraphQLSubscriptionsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSubscriptionsConnection$Builder {
  /**
   * No range check: any int, negative ones included, reaches the model unchanged.
   */
  public int count;

  /**
   * If this is left null, build yields a model whose getNodes returns an empty list rather than
   * null.
   */
  @Nullable
  public ImmutableList<GraphQLProfile> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLSubscriptionsConnection$Builder() {
    // Throws IllegalStateException when this is a bare
    // GeneratedGraphQLSubscriptionsConnection$Builder.
    Preconditions.checkState(this instanceof GraphQLSubscriptionsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSubscriptionsConnection$Builder from(GraphQLSubscriptionsConnection model) {
    GraphQLSubscriptionsConnection$Builder builder = new GraphQLSubscriptionsConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLSubscriptionsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLSubscriptionsConnection$Builder) this;
  }

  /**
   * The list passed in is stored as the same object and not copied; null is allowed.
   */
  public GraphQLSubscriptionsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLProfile> nodes) {
    this.nodes = nodes;
    return (GraphQLSubscriptionsConnection$Builder) this;
  }

  public GraphQLSubscriptionsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLSubscriptionsConnection$Builder) this;
  }

  public GraphQLSubscriptionsConnection build() {
    GraphQLSubscriptionsConnection model = new GraphQLSubscriptionsConnection((GraphQLSubscriptionsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
