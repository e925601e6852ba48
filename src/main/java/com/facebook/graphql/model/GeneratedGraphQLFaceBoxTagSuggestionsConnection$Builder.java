/*
 * Collects a count and an edge list in public fields, then hands itself to the model's builder
 * constructor in build. That constructor copies both values and turns a null list into an empty
 * one. from seeds a builder from an existing model, so one field can be changed before building a
 * new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLFaceBoxTagSuggestionsConnection. Only GraphQLFaceBoxTagSuggestionsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLFaceBoxTagSuggestionsConnection$Builder {
  public int count;

  @Nullable
  public ImmutableList<GraphQLFaceBoxTagSuggestionsEdge> edges;

  public GeneratedGraphQLFaceBoxTagSuggestionsConnection$Builder() {
    // Preconditions.checkState throws IllegalStateException when the object is not a
    // GraphQLFaceBoxTagSuggestionsConnection$Builder, so a bare instance fails here rather than at
    // a later cast.
    Preconditions.checkState(this instanceof GraphQLFaceBoxTagSuggestionsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLFaceBoxTagSuggestionsConnection$Builder from(GraphQLFaceBoxTagSuggestionsConnection model) {
    GraphQLFaceBoxTagSuggestionsConnection$Builder builder = new GraphQLFaceBoxTagSuggestionsConnection$Builder();
    builder.count = model.getCount();
    builder.edges = model.getEdges();
    return builder;
  }

  public GraphQLFaceBoxTagSuggestionsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLFaceBoxTagSuggestionsConnection$Builder) this;
  }

  public GraphQLFaceBoxTagSuggestionsConnection$Builder setEdges(@Nullable ImmutableList<GraphQLFaceBoxTagSuggestionsEdge> edges) {
    this.edges = edges;
    return (GraphQLFaceBoxTagSuggestionsConnection$Builder) this;
  }

  public GraphQLFaceBoxTagSuggestionsConnection build() {
    GraphQLFaceBoxTagSuggestionsConnection model = new GraphQLFaceBoxTagSuggestionsConnection((GraphQLFaceBoxTagSuggestionsConnection$Builder) this);
    // The model is post-processed only when its concrete class implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
