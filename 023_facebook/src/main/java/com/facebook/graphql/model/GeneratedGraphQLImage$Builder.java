/*
 * Mutable builder for GraphQLImage with public fields for height, width, name, scale and URI
 * string. Fluent setters cover every field except scale, which stays 0.0 unless assigned directly;
 * build passes the builder to the image constructor and then runs any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLImage$Builder {
  public int height;

  public @Nullable String name;

  public double scale;

  public @Nullable String uriString;

  public int width;

  public GeneratedGraphQLImage$Builder() {
    // Only the concrete subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLImage$Builder);
  }

  public GraphQLImage$Builder setHeight(int height) {
    this.height = height;
    return (GraphQLImage$Builder) this;
  }

  public GraphQLImage$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLImage$Builder) this;
  }

  public GraphQLImage$Builder setUriString(@Nullable String uriString) {
    this.uriString = uriString;
    return (GraphQLImage$Builder) this;
  }

  public GraphQLImage$Builder setWidth(int width) {
    this.width = width;
    return (GraphQLImage$Builder) this;
  }

  public GraphQLImage build() {
    // The new image takes the builder's values at this moment; the builder can still be changed
    // afterwards without touching this instance.
    final GraphQLImage instance = new GraphQLImage((GraphQLImage$Builder) this);
    // Post-processing runs only for image types that implement Postprocessable, and only after
    // construction finishes.
    if (instance instanceof Postprocessable) {
      ((Postprocessable) instance).postProcess();
    }
    return instance;
  }
}
