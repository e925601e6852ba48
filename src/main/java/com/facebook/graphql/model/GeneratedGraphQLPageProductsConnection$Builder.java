/*
 * Collects the count, the list of GraphQLPageProduct nodes and the GraphQLPageInfo of a products
 * connection. build turns them into a GraphQLPageProductsConnection and afterwards runs
 * postProcess when the model is Postprocessable. from copies a model's three values into a fresh
 * builder, so a changed copy can be built while the source model is left as it was.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPageProductsConnection. Only GraphQLPageProductsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPageProductsConnection$Builder {
  /**
   * Defaults to 0 when never set, as Java int fields do.
   */
  public int count;

  /**
   * Null is allowed, and the model's builder constructor replaces it with an empty list.
   */
  @Nullable
  public ImmutableList<GraphQLPageProduct> nodes;

  /**
   * The child model is held by reference, so the built model and any builder made by from share
   * it.
   */
  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLPageProductsConnection$Builder() {
    // Throws IllegalStateException unless this is a GraphQLPageProductsConnection$Builder, which
    // keeps the casts in the setters and in build from failing.
    Preconditions.checkState(this instanceof GraphQLPageProductsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageProductsConnection$Builder from(GraphQLPageProductsConnection model) {
    GraphQLPageProductsConnection$Builder builder = new GraphQLPageProductsConnection$Builder();
    // count is copied by value, while nodes and pageInfo are copied by reference.
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLPageProductsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLPageProductsConnection$Builder) this;
  }

  public GraphQLPageProductsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLPageProduct> nodes) {
    this.nodes = nodes;
    return (GraphQLPageProductsConnection$Builder) this;
  }

  public GraphQLPageProductsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLPageProductsConnection$Builder) this;
  }

  public GraphQLPageProductsConnection build() {
    // The builder keeps its values after build, so building again gives a second model from the
    // same values.
    GraphQLPageProductsConnection model = new GraphQLPageProductsConnection((GraphQLPageProductsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
