/*
 * Collects a fact message and an id, either through chained setters or by copying a model with
 * from. Build then makes a new GraphQLSportsDataMatchDataFact from those values and runs
 * postProcess when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSportsDataMatchDataFact. Only GraphQLSportsDataMatchDataFact$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSportsDataMatchDataFact$Builder {
  @Nullable
  public GraphQLTextWithEntities factMessage;

  @Nullable
  public String id;

  public GeneratedGraphQLSportsDataMatchDataFact$Builder() {
    // Guava's checkState throws IllegalStateException for any instance that is not a
    // GraphQLSportsDataMatchDataFact$Builder, before a field can be set.
    Preconditions.checkState(this instanceof GraphQLSportsDataMatchDataFact$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSportsDataMatchDataFact$Builder from(GraphQLSportsDataMatchDataFact model) {
    GraphQLSportsDataMatchDataFact$Builder builder = new GraphQLSportsDataMatchDataFact$Builder();
    builder.factMessage = model.getFactMessage();
    builder.id = model.getId();
    return builder;
  }

  /**
   * Null is accepted and stored as it is.
   */
  public GraphQLSportsDataMatchDataFact$Builder setFactMessage(@Nullable GraphQLTextWithEntities factMessage) {
    this.factMessage = factMessage;
    return (GraphQLSportsDataMatchDataFact$Builder) this;
  }

  public GraphQLSportsDataMatchDataFact$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSportsDataMatchDataFact$Builder) this;
  }

  public GraphQLSportsDataMatchDataFact build() {
    GraphQLSportsDataMatchDataFact model = new GraphQLSportsDataMatchDataFact((GraphQLSportsDataMatchDataFact$Builder) this);
    // The Postprocessable check happens at run time on the built model, after both fields are
    // copied in.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
