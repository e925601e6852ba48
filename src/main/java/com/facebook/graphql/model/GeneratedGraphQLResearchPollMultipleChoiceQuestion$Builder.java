/*
 * Gathers one nullable string, id, for a GraphQLResearchPollMultipleChoiceQuestion. from copies it
 * from a model, and setId replaces it and returns the builder for chaining. build passes the
 * builder to the model's builder constructor and then calls postProcess when the model implements
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLResearchPollMultipleChoiceQuestion. Only GraphQLResearchPollMultipleChoiceQuestion$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLResearchPollMultipleChoiceQuestion$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLResearchPollMultipleChoiceQuestion$Builder() {
    // Guava's checkState throws IllegalStateException for any other class before any field is
    // used.
    Preconditions.checkState(this instanceof GraphQLResearchPollMultipleChoiceQuestion$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLResearchPollMultipleChoiceQuestion$Builder from(GraphQLResearchPollMultipleChoiceQuestion model) {
    GraphQLResearchPollMultipleChoiceQuestion$Builder builder = new GraphQLResearchPollMultipleChoiceQuestion$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLResearchPollMultipleChoiceQuestion$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLResearchPollMultipleChoiceQuestion$Builder) this;
  }

  public GraphQLResearchPollMultipleChoiceQuestion build() {
    // The model copies id while it is constructed, so setId calls after build leave that model
    // unchanged.
    GraphQLResearchPollMultipleChoiceQuestion model = new GraphQLResearchPollMultipleChoiceQuestion((GraphQLResearchPollMultipleChoiceQuestion$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
