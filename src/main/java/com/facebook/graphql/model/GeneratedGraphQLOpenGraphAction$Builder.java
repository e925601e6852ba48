/*
 * Holds id and object type values in public fields for building a GraphQLOpenGraphAction. from()
 * copies a model's values into a fresh builder, and each setter changes one field and returns the
 * builder. build() runs the model's builder constructor, then calls postProcess when the model is
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLOpenGraphAction. Only GraphQLOpenGraphAction$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLOpenGraphAction$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLOpenGraphAction$Builder() {
    // Throws IllegalStateException when this base class itself is constructed, which keeps the
    // casts in the setters and in build valid.
    Preconditions.checkState(this instanceof GraphQLOpenGraphAction$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLOpenGraphAction$Builder from(GraphQLOpenGraphAction model) {
    GraphQLOpenGraphAction$Builder builder = new GraphQLOpenGraphAction$Builder();
    builder.id = model.getId();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLOpenGraphAction$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLOpenGraphAction$Builder) this;
  }

  public GraphQLOpenGraphAction$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLOpenGraphAction$Builder) this;
  }

  public GraphQLOpenGraphAction build() {
    GraphQLOpenGraphAction model = new GraphQLOpenGraphAction((GraphQLOpenGraphAction$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
