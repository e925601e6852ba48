package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStructuredSurveySession. Only GraphQLStructuredSurveySession$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStructuredSurveySession$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLStructuredSurveySession$Builder() {
    Preconditions.checkState(this instanceof GraphQLStructuredSurveySession$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStructuredSurveySession$Builder from(GraphQLStructuredSurveySession model) {
    GraphQLStructuredSurveySession$Builder builder = new GraphQLStructuredSurveySession$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLStructuredSurveySession$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLStructuredSurveySession$Builder) this;
  }

  public GraphQLStructuredSurveySession build() {
    GraphQLStructuredSurveySession model = new GraphQLStructuredSurveySession((GraphQLStructuredSurveySession$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
