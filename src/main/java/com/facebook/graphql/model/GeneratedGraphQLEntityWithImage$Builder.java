/*
 * Carries an id, an image, a URL string and an object type into a new GraphQLEntityWithImage; only
 * image has a chaining setter, so the other three are assigned directly.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

/**
 * Builds a {@link GraphQLEntityWithImage}: the fields its constructor copies.
 */
public class GeneratedGraphQLEntityWithImage$Builder {
  public String id;
  public GraphQLImage image;
  public String urlString;
  public GraphQLObjectType objectType;

  public GeneratedGraphQLEntityWithImage$Builder() {
    Preconditions.checkState(this instanceof GraphQLEntityWithImage$Builder);
  }

  public GraphQLEntityWithImage$Builder setImage(GraphQLImage image) {
    this.image = image;
    return (GraphQLEntityWithImage$Builder) this;
  }

  /**
   * Passes the builder straight to the model constructor, with no post-processing step.
   */
  public GraphQLEntityWithImage build() {
    return new GraphQLEntityWithImage(this);
  }
}
