/*
 * Holds a single count: from copies it out of an existing GraphQLEntityCardContextItemsConnection,
 * setCount changes it and chains, and build makes a new model from it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLEntityCardContextItemsConnection. Only GraphQLEntityCardContextItemsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLEntityCardContextItemsConnection$Builder {
  /**
   * Starts at 0 until it is set or copied.
   */
  public int count;

  public GeneratedGraphQLEntityCardContextItemsConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLEntityCardContextItemsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLEntityCardContextItemsConnection$Builder from(GraphQLEntityCardContextItemsConnection model) {
    GraphQLEntityCardContextItemsConnection$Builder builder = new GraphQLEntityCardContextItemsConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLEntityCardContextItemsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLEntityCardContextItemsConnection$Builder) this;
  }

  /**
   * Each call constructs a fresh model and then runs postProcess only when that model implements
   * Postprocessable; the builder keeps its value, so it can build again.
   */
  public GraphQLEntityCardContextItemsConnection build() {
    GraphQLEntityCardContextItemsConnection model = new GraphQLEntityCardContextItemsConnection((GraphQLEntityCardContextItemsConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
