/*
 * Mutable holder for the connection's count, from which build makes a model. Values are set with
 * setCount or seeded from an existing model with from, then build passes this builder to the
 * model's builder constructor, which copies count across. build does not clear the builder, so the
 * same values can build again.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivityAllIconsConnection. Only GraphQLTaggableActivityAllIconsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivityAllIconsConnection$Builder {
  public int count;

  public GeneratedGraphQLTaggableActivityAllIconsConnection$Builder() {
    // Throws IllegalStateException when a plain instance or any other subclass is constructed.
    Preconditions.checkState(this instanceof GraphQLTaggableActivityAllIconsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivityAllIconsConnection$Builder from(GraphQLTaggableActivityAllIconsConnection model) {
    GraphQLTaggableActivityAllIconsConnection$Builder builder = new GraphQLTaggableActivityAllIconsConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLTaggableActivityAllIconsConnection$Builder setCount(int count) {
    this.count = count;
    // The cast hands back the concrete subclass, so chained calls can reach its own methods.
    return (GraphQLTaggableActivityAllIconsConnection$Builder) this;
  }

  public GraphQLTaggableActivityAllIconsConnection build() {
    GraphQLTaggableActivityAllIconsConnection model = new GraphQLTaggableActivityAllIconsConnection((GraphQLTaggableActivityAllIconsConnection$Builder) this);
    // postProcess runs only after the constructor has copied the fields, and only for models
    // implementing Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
