/*
 * Mutable holder for the three values of a lead-gen info field. Callers fill inputDomain,
 * isRequired and name either with from, which copies the model's getters, or with the chaining
 * setters. They then call build, which passes this builder to the GraphQLLeadGenInfoFieldData
 * constructor and runs postProcess when the result is Postprocessable. The fields are public, so
 * they can also be assigned directly.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLLeadGenInfoFieldData. Only GraphQLLeadGenInfoFieldData$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLLeadGenInfoFieldData$Builder {
  @Nullable
  public String inputDomain;

  /**
   * Primitive, so a new builder holds false until it is set, and it cannot hold null.
   */
  public boolean isRequired;

  @Nullable
  public String name;

  public GeneratedGraphQLLeadGenInfoFieldData$Builder() {
    // Guava checkState throws IllegalStateException when this class is constructed directly rather
    // than as the GraphQLLeadGenInfoFieldData$Builder subclass.
    Preconditions.checkState(this instanceof GraphQLLeadGenInfoFieldData$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLLeadGenInfoFieldData$Builder from(GraphQLLeadGenInfoFieldData model) {
    GraphQLLeadGenInfoFieldData$Builder builder = new GraphQLLeadGenInfoFieldData$Builder();
    builder.inputDomain = model.getInputDomain();
    builder.isRequired = model.getIsRequired();
    builder.name = model.getName();
    return builder;
  }

  public GraphQLLeadGenInfoFieldData$Builder setInputDomain(@Nullable String inputDomain) {
    this.inputDomain = inputDomain;
    return (GraphQLLeadGenInfoFieldData$Builder) this;
  }

  public GraphQLLeadGenInfoFieldData$Builder setIsRequired(boolean isRequired) {
    this.isRequired = isRequired;
    return (GraphQLLeadGenInfoFieldData$Builder) this;
  }

  public GraphQLLeadGenInfoFieldData$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLLeadGenInfoFieldData$Builder) this;
  }

  public GraphQLLeadGenInfoFieldData build() {
    GraphQLLeadGenInfoFieldData model = new GraphQLLeadGenInfoFieldData((GraphQLLeadGenInfoFieldData$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
