/*
 * Keeps one nullable id. build hands this builder to the model's builder constructor, which copies
 * the id, and runs postProcess when the model is Postprocessable. from seeds a builder from an
 * existing model so the id can be replaced before building again, and each build call returns a
 * separate model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLResearchPollMultipleChoiceResponse. Only GraphQLResearchPollMultipleChoiceResponse$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLResearchPollMultipleChoiceResponse$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLResearchPollMultipleChoiceResponse$Builder() {
    // Guava's checkState throws IllegalStateException when this base class is created directly
    // rather than through the subclass.
    Preconditions.checkState(this instanceof GraphQLResearchPollMultipleChoiceResponse$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLResearchPollMultipleChoiceResponse$Builder from(GraphQLResearchPollMultipleChoiceResponse model) {
    GraphQLResearchPollMultipleChoiceResponse$Builder builder = new GraphQLResearchPollMultipleChoiceResponse$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLResearchPollMultipleChoiceResponse$Builder setId(@Nullable String id) {
    this.id = id;
    // Returning the subclass type lets calls chain, as in from(model).setId(newId).build().
    return (GraphQLResearchPollMultipleChoiceResponse$Builder) this;
  }

  public GraphQLResearchPollMultipleChoiceResponse build() {
    GraphQLResearchPollMultipleChoiceResponse model = new GraphQLResearchPollMultipleChoiceResponse((GraphQLResearchPollMultipleChoiceResponse$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
