/*
 * Collects cursor and node values in public mutable fields. from() seeds a builder from an
 * existing model, and each setter replaces one field and returns this builder for chaining.
 * build() passes the builder to the model's builder constructor, then calls postProcess when the
 * model is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLNotificationStoriesEdge. Only GraphQLNotificationStoriesEdge$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLNotificationStoriesEdge$Builder {
  @Nullable
  public String cursor;

  @Nullable
  public GraphQLStory node;

  public GeneratedGraphQLNotificationStoriesEdge$Builder() {
    // Guava's checkState throws IllegalStateException when this base class itself is constructed;
    // subclasses also pass the instanceof test.
    Preconditions.checkState(this instanceof GraphQLNotificationStoriesEdge$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLNotificationStoriesEdge$Builder from(GraphQLNotificationStoriesEdge model) {
    GraphQLNotificationStoriesEdge$Builder builder = new GraphQLNotificationStoriesEdge$Builder();
    builder.cursor = model.getCursor();
    builder.node = model.getNode();
    return builder;
  }

  public GraphQLNotificationStoriesEdge$Builder setCursor(@Nullable String cursor) {
    this.cursor = cursor;
    return (GraphQLNotificationStoriesEdge$Builder) this;
  }

  public GraphQLNotificationStoriesEdge$Builder setNode(@Nullable GraphQLStory node) {
    this.node = node;
    return (GraphQLNotificationStoriesEdge$Builder) this;
  }

  public GraphQLNotificationStoriesEdge build() {
    GraphQLNotificationStoriesEdge model = new GraphQLNotificationStoriesEdge((GraphQLNotificationStoriesEdge$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
