/*
 * Mutable builder for GraphQLImageAtRange that collects an entity with an image plus an offset and
 * a length. Each setter stores its value and returns the concrete builder for chaining; build
 * hands the builder to the model constructor and then runs any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLImageAtRange$Builder {
  public @Nullable GraphQLEntityWithImage entityWithImage;

  /**
   * Offset and length are stored as given: no check rejects negative values or relates one to the
   * other.
   */
  public int length;

  public int offset;

  public GeneratedGraphQLImageAtRange$Builder() {
    // Only the concrete subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLImageAtRange$Builder);
  }

  public GraphQLImageAtRange$Builder setEntityWithImage(
      @Nullable GraphQLEntityWithImage entityWithImage) {
    this.entityWithImage = entityWithImage;
    return (GraphQLImageAtRange$Builder) this;
  }

  public GraphQLImageAtRange$Builder setOffset(int offset) {
    this.offset = offset;
    return (GraphQLImageAtRange$Builder) this;
  }

  public GraphQLImageAtRange$Builder setLength(int length) {
    this.length = length;
    return (GraphQLImageAtRange$Builder) this;
  }

  public GraphQLImageAtRange build() {
    // Builder values are read during construction, so a later setter call does not affect the
    // built range.
    final GraphQLImageAtRange instance = new GraphQLImageAtRange((GraphQLImageAtRange$Builder) this);
    // Runs postProcess only when the concrete range type implements Postprocessable.
    if (instance instanceof Postprocessable) {
      ((Postprocessable) instance).postProcess();
    }
    return instance;
  }
}
