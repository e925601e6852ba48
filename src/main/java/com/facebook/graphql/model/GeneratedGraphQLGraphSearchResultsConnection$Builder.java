/*
 * Holds a connection's count, edges and page info in public mutable fields until build passes this
 * builder to the model's builder constructor. Values come from from, which copies a model's
 * getters, or from the setters, each of which returns this same instance so calls can be chained.
 * Nothing resets the fields, so each build call makes a new model from the current values.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGraphSearchResultsConnection. Only GraphQLGraphSearchResultsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGraphSearchResultsConnection$Builder {
  public int count;

  /**
   * May stay null, because the model's builder constructor turns a null edge list into an empty
   * one.
   */
  @Nullable
  public ImmutableList<GraphQLGraphSearchResultsEdge> edges;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLGraphSearchResultsConnection$Builder() {
    // Guava's checkState throws IllegalStateException when the object is not the
    // GraphQLGraphSearchResultsConnection$Builder subclass, and that check guards the downcasts in
    // every setter and in build.
    Preconditions.checkState(this instanceof GraphQLGraphSearchResultsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGraphSearchResultsConnection$Builder from(GraphQLGraphSearchResultsConnection model) {
    GraphQLGraphSearchResultsConnection$Builder builder = new GraphQLGraphSearchResultsConnection$Builder();
    builder.count = model.getCount();
    builder.edges = model.getEdges();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLGraphSearchResultsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLGraphSearchResultsConnection$Builder) this;
  }

  public GraphQLGraphSearchResultsConnection$Builder setEdges(@Nullable ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    this.edges = edges;
    return (GraphQLGraphSearchResultsConnection$Builder) this;
  }

  public GraphQLGraphSearchResultsConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLGraphSearchResultsConnection$Builder) this;
  }

  public GraphQLGraphSearchResultsConnection build() {
    GraphQLGraphSearchResultsConnection model = new GraphQLGraphSearchResultsConnection((GraphQLGraphSearchResultsConnection$Builder) this);
    // The model is returned only after postProcess has run, and only models that implement
    // Postprocessable get that call.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
