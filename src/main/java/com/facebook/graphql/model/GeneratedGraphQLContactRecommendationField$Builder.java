/*
 * Mutable holder for id and objectType; chained setters fill it and build turns it into a
 * GraphQLContactRecommendationField. from starts a builder from an existing model's values, so a
 * copy with one field changed is from(model).setId(newId).build(). build hands this builder to the
 * model constructor, which reads the public fields, and calls postProcess when the new model is
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLContactRecommendationField. Only GraphQLContactRecommendationField$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLContactRecommendationField$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLContactRecommendationField$Builder() {
    // checkState throws IllegalStateException when this is a plain base instance.
    Preconditions.checkState(this instanceof GraphQLContactRecommendationField$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLContactRecommendationField$Builder from(GraphQLContactRecommendationField model) {
    GraphQLContactRecommendationField$Builder builder = new GraphQLContactRecommendationField$Builder();
    builder.id = model.getId();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLContactRecommendationField$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLContactRecommendationField$Builder) this;
  }

  public GraphQLContactRecommendationField$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLContactRecommendationField$Builder) this;
  }

  public GraphQLContactRecommendationField build() {
    // The cast gives the model constructor the subclass type it takes.
    GraphQLContactRecommendationField model = new GraphQLContactRecommendationField((GraphQLContactRecommendationField$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
