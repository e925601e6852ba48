/*
 * Collects entity, length and offset for a GraphQLEntityAtRange through chained setters; build
 * hands the builder to the model's constructor and calls postprocess when the model is
 * Postprocessable. Fields never set stay null or 0.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLEntityAtRange$Builder {
  @Nullable
  public GraphQLEntity entity;

  public int length;

  public int offset;

  public GeneratedGraphQLEntityAtRange$Builder(){
    // Throws IllegalStateException unless this object is a GraphQLEntityAtRange$Builder, the type
    // every setter and build casts this to.
    Preconditions.checkState(this instanceof GraphQLEntityAtRange$Builder);
  }

  public GraphQLEntityAtRange$Builder setEntity(
          @Nullable GraphQLEntity entity) {
    this.entity = entity;
    return (GraphQLEntityAtRange$Builder) this;
  }

  public GraphQLEntityAtRange$Builder setLength(
          int length) {
    this.length = length;
    return (GraphQLEntityAtRange$Builder) this;
  }

  public GraphQLEntityAtRange$Builder setOffset(
          int offset) {
    this.offset = offset;
    return (GraphQLEntityAtRange$Builder) this;
  }

  public GraphQLEntityAtRange build() {
    GraphQLEntityAtRange newModel = new GraphQLEntityAtRange((GraphQLEntityAtRange$Builder) this);
    if (newModel instanceof Postprocessable) {
       ((Postprocessable) newModel).postprocess();
    }
    return newModel;
  }
}
