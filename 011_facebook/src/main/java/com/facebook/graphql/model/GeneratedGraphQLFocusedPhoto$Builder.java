/*
 * Chained builder for GraphQLFocusedPhoto holding a focus vector and a photo; build passes the
 * builder to the model constructor, which copies both references.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLFocusedPhoto$Builder {
  public GraphQLVect2 focus;

  public GraphQLPhoto photo;

  public GeneratedGraphQLFocusedPhoto$Builder() {
    // Fails with IllegalStateException unless the object is a GraphQLFocusedPhoto$Builder, which
    // keeps the casts in the setters and build valid.
    Preconditions.checkState(this instanceof GraphQLFocusedPhoto$Builder);
  }

  public GraphQLFocusedPhoto$Builder setFocus(GraphQLVect2 value) {
    this.focus = value;
    return (GraphQLFocusedPhoto$Builder) this;
  }

  public GraphQLFocusedPhoto$Builder setPhoto(GraphQLPhoto value) {
    this.photo = value;
    return (GraphQLFocusedPhoto$Builder) this;
  }

  public GraphQLFocusedPhoto build() {
    return new GraphQLFocusedPhoto((GraphQLFocusedPhoto$Builder) this);
  }
}
