/*
 * Gathers an optional cursor string and an optional user node, then passes itself to the edge
 * model's builder constructor in build. That constructor copies both values as they are, nulls
 * included.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLFaceBoxTagSuggestionsEdge. Only GraphQLFaceBoxTagSuggestionsEdge$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLFaceBoxTagSuggestionsEdge$Builder {
  @Nullable
  public String cursor;

  @Nullable
  public GraphQLUser node;

  public GeneratedGraphQLFaceBoxTagSuggestionsEdge$Builder() {
    // checkState throws IllegalStateException unless the object is a
    // GraphQLFaceBoxTagSuggestionsEdge$Builder.
    Preconditions.checkState(this instanceof GraphQLFaceBoxTagSuggestionsEdge$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLFaceBoxTagSuggestionsEdge$Builder from(GraphQLFaceBoxTagSuggestionsEdge model) {
    GraphQLFaceBoxTagSuggestionsEdge$Builder builder = new GraphQLFaceBoxTagSuggestionsEdge$Builder();
    builder.cursor = model.getCursor();
    builder.node = model.getNode();
    return builder;
  }

  public GraphQLFaceBoxTagSuggestionsEdge$Builder setCursor(@Nullable String cursor) {
    this.cursor = cursor;
    return (GraphQLFaceBoxTagSuggestionsEdge$Builder) this;
  }

  public GraphQLFaceBoxTagSuggestionsEdge$Builder setNode(@Nullable GraphQLUser node) {
    this.node = node;
    // Returns the builder, so setNode can be chained with setCursor and build.
    return (GraphQLFaceBoxTagSuggestionsEdge$Builder) this;
  }

  public GraphQLFaceBoxTagSuggestionsEdge build() {
    GraphQLFaceBoxTagSuggestionsEdge model = new GraphQLFaceBoxTagSuggestionsEdge((GraphQLFaceBoxTagSuggestionsEdge$Builder) this);
    // Post-processing runs only when the concrete model implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
