/*
 * Holds a single int count for a history connection. from copies the count out of an existing
 * model, setCount replaces it, and build passes this builder to the model's constructor. build
 * then runs postProcess when the result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLResearchPollSurveyQuestionHistoryConnection. Only GraphQLResearchPollSurveyQuestionHistoryConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLResearchPollSurveyQuestionHistoryConnection$Builder {
  /**
   * Starts at 0, as every Java int field does, so a builder that never calls setCount builds a
   * model whose count is 0.
   */
  public int count;

  public GeneratedGraphQLResearchPollSurveyQuestionHistoryConnection$Builder() {
    Preconditions.checkState(this instanceof GraphQLResearchPollSurveyQuestionHistoryConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLResearchPollSurveyQuestionHistoryConnection$Builder from(GraphQLResearchPollSurveyQuestionHistoryConnection model) {
    GraphQLResearchPollSurveyQuestionHistoryConnection$Builder builder = new GraphQLResearchPollSurveyQuestionHistoryConnection$Builder();
    builder.count = model.getCount();
    return builder;
  }

  public GraphQLResearchPollSurveyQuestionHistoryConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLResearchPollSurveyQuestionHistoryConnection$Builder) this;
  }

  public GraphQLResearchPollSurveyQuestionHistoryConnection build() {
    // The count is a primitive copied into the model, so later setCount calls on this builder
    // leave models already built unchanged.
    GraphQLResearchPollSurveyQuestionHistoryConnection model = new GraphQLResearchPollSurveyQuestionHistoryConnection((GraphQLResearchPollSurveyQuestionHistoryConnection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
