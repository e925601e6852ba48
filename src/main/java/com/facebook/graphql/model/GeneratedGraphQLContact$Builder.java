/*
 * Mutable holder for a contact's id, name and objectType; chained setters fill it and build turns
 * it into a GraphQLContact. from copies an existing model's three values, so
 * from(model).setId(newId).build() gives a copy with one field changed, sharing the same
 * GraphQLName and GraphQLObjectType references. build passes the builder to the model constructor,
 * which reads the public fields directly, then runs postProcess when the result is
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLContact. Only GraphQLContact$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLContact$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLName name;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLContact$Builder() {
    // checkState throws IllegalStateException when a plain base builder is created, which keeps
    // every cast to GraphQLContact$Builder below valid.
    Preconditions.checkState(this instanceof GraphQLContact$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLContact$Builder from(GraphQLContact model) {
    GraphQLContact$Builder builder = new GraphQLContact$Builder();
    builder.id = model.getId();
    builder.name = model.getName();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLContact$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLContact$Builder) this;
  }

  public GraphQLContact$Builder setName(@Nullable GraphQLName name) {
    this.name = name;
    return (GraphQLContact$Builder) this;
  }

  public GraphQLContact$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLContact$Builder) this;
  }

  public GraphQLContact build() {
    GraphQLContact model = new GraphQLContact((GraphQLContact$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
