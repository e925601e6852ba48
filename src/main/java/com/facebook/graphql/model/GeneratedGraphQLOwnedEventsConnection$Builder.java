/*
 * Collects the three connection fields in public mutable fields while a caller prepares a model,
 * starting empty or from a copy of an existing model made by from. The setters return the builder
 * so calls can be chained. build hands the builder to the model's builder constructor, so each
 * build call creates a new model from the values the builder holds at that moment, and one builder
 * can be reused.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLOwnedEventsConnection. Only GraphQLOwnedEventsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLOwnedEventsConnection$Builder {
  /**
   * Stays 0 when never set, the same value the model's no-argument constructor uses.
   */
  public int count;

  @Nullable
  public ImmutableList<GraphQLEvent> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLOwnedEventsConnection$Builder() {
    // Guava's checkState fails with IllegalStateException at construction, before any cast in the
    // setters or in build could fail later.
    Preconditions.checkState(this instanceof GraphQLOwnedEventsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLOwnedEventsConnection$Builder from(GraphQLOwnedEventsConnection model) {
    GraphQLOwnedEventsConnection$Builder builder = new GraphQLOwnedEventsConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLOwnedEventsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLOwnedEventsConnection$Builder) this;
  }

  public GraphQLOwnedEventsConnection$Builder setNodes(@Nullable ImmutableList<GraphQLEvent> nodes) {
    this.nodes = nodes;
    return (GraphQLOwnedEventsConnection$Builder) this;
  }

  public GraphQLOwnedEventsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLOwnedEventsConnection$Builder) this;
  }

  public GraphQLOwnedEventsConnection build() {
    GraphQLOwnedEventsConnection model = new GraphQLOwnedEventsConnection((GraphQLOwnedEventsConnection$Builder) this);
    // The hook runs only after the constructor has copied every field, so postProcess sees the
    // final values.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
