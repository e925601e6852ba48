/*
 * Collects a count for a GraphQLStatelessLargeImagePLAsConnection, either from scratch or copied
 * from an existing model by from, and build turns it into a new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStatelessLargeImagePLAsConnection. Only GraphQLStatelessLargeImagePLAsConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStatelessLargeImagePLAsConnection$Builder {
  /**
   * Left at 0 when never set, which matches the model's no-argument default.
   */
  public int count;

  public GeneratedGraphQLStatelessLargeImagePLAsConnection$Builder() {
    // Throws IllegalStateException if this base class is created directly or through any subclass
    // other than GraphQLStatelessLargeImagePLAsConnection$Builder.
    Preconditions.checkState(this instanceof GraphQLStatelessLargeImagePLAsConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStatelessLargeImagePLAsConnection$Builder from(GraphQLStatelessLargeImagePLAsConnection model) {
    GraphQLStatelessLargeImagePLAsConnection$Builder builder = new GraphQLStatelessLargeImagePLAsConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLStatelessLargeImagePLAsConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLStatelessLargeImagePLAsConnection$Builder) this;
  }

  public GraphQLStatelessLargeImagePLAsConnection build() {
    GraphQLStatelessLargeImagePLAsConnection model = new GraphQLStatelessLargeImagePLAsConnection((GraphQLStatelessLargeImagePLAsConnection$Builder) this);
    // postProcess runs only when the concrete model implements Postprocessable, and only after the
    // constructor has copied the count.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
