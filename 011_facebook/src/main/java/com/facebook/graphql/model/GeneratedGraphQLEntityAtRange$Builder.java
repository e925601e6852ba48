/*
 * Holds an entity plus the length and offset of the range it covers. Each setter stores one value
 * and returns the instance cast to GraphQLEntityAtRange$Builder so calls can be chained. The
 * model's generated base constructor reads these three public fields.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLEntityAtRange$Builder {
  public GraphQLEntity entity;
  /**
   * length and offset stay 0 unless set.
   */
  public int length;
  public int offset;

  public GeneratedGraphQLEntityAtRange$Builder() {
    // Fails fast with IllegalStateException unless the runtime type is
    // GraphQLEntityAtRange$Builder, so the setter casts cannot throw.
    Preconditions.checkState(this instanceof GraphQLEntityAtRange$Builder);
  }

  public GraphQLEntityAtRange$Builder setEntity(GraphQLEntity entity) {
    this.entity = entity;
    return (GraphQLEntityAtRange$Builder)this;
  }

  public GraphQLEntityAtRange$Builder setLength(int length) {
    this.length = length;
    return (GraphQLEntityAtRange$Builder)this;
  }

  public GraphQLEntityAtRange$Builder setOffset(int offset) {
    this.offset = offset;
    return (GraphQLEntityAtRange$Builder)this;
  }
}
