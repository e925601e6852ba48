/*
 * Mutable builder for GraphQLIcon that copies its public fields into a new icon on build. Setters
 * exist for height, width and uriString only; name and scale keep null and 0.0 unless their public
 * fields are assigned directly.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLIcon$Builder {
  public int height;

  public @Nullable String name;

  public double scale;

  public @Nullable String uriString;

  public int width;

  public GeneratedGraphQLIcon$Builder() {
    // Only the concrete subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLIcon$Builder);
  }

  public GraphQLIcon$Builder setHeight(int height) {
    this.height = height;
    // This cast holds because the constructor has already checked that the builder is a
    // GraphQLIcon$Builder.
    return (GraphQLIcon$Builder) this;
  }

  public GraphQLIcon$Builder setUriString(@Nullable String uriString) {
    this.uriString = uriString;
    return (GraphQLIcon$Builder) this;
  }

  public GraphQLIcon$Builder setWidth(int width) {
    this.width = width;
    return (GraphQLIcon$Builder) this;
  }

  public GraphQLIcon build() {
    // The icon constructor copies the builder's current values, so later setter calls do not
    // affect an icon already built.
    final GraphQLIcon instance = new GraphQLIcon((GraphQLIcon$Builder) this);
    // postProcess runs only if the concrete icon type implements Postprocessable, after all fields
    // are copied.
    if (instance instanceof Postprocessable) {
      ((Postprocessable) instance).postProcess();
    }
    return instance;
  }
}
