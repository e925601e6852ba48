/*
 * Gathers the four values of a GraphQLSurveyIntegrationPoint (id, survey session, survey start URL
 * and URL) in public fields, which are filled by chained setters or copied from a model by from.
 * build passes them to the model's builder constructor and then runs postProcess when the model
 * supports it. No setter checks its argument, so passing null clears a value.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSurveyIntegrationPoint. Only GraphQLSurveyIntegrationPoint$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSurveyIntegrationPoint$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLStructuredSurveySession surveySession;

  @Nullable
  public String surveyStartUrl;

  @Nullable
  public String url;

  public GeneratedGraphQLSurveyIntegrationPoint$Builder() {
    // Construction fails with IllegalStateException, before any setter runs, unless the runtime
    // class is GraphQLSurveyIntegrationPoint$Builder.
    Preconditions.checkState(this instanceof GraphQLSurveyIntegrationPoint$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSurveyIntegrationPoint$Builder from(GraphQLSurveyIntegrationPoint model) {
    GraphQLSurveyIntegrationPoint$Builder builder = new GraphQLSurveyIntegrationPoint$Builder();
    builder.id = model.getId();
    builder.surveySession = model.getSurveySession();
    builder.surveyStartUrl = model.getSurveyStartUrl();
    builder.url = model.getUrl();
    return builder;
  }

  public GraphQLSurveyIntegrationPoint$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSurveyIntegrationPoint$Builder) this;
  }

  public GraphQLSurveyIntegrationPoint$Builder setSurveySession(@Nullable GraphQLStructuredSurveySession surveySession) {
    this.surveySession = surveySession;
    return (GraphQLSurveyIntegrationPoint$Builder) this;
  }

  public GraphQLSurveyIntegrationPoint$Builder setSurveyStartUrl(@Nullable String surveyStartUrl) {
    this.surveyStartUrl = surveyStartUrl;
    return (GraphQLSurveyIntegrationPoint$Builder) this;
  }

  public GraphQLSurveyIntegrationPoint$Builder setUrl(@Nullable String url) {
    this.url = url;
    return (GraphQLSurveyIntegrationPoint$Builder) this;
  }

  public GraphQLSurveyIntegrationPoint build() {
    // Each call constructs a fresh model from the current fields, so one builder can yield several
    // models that share the same GraphQLStructuredSurveySession object.
    GraphQLSurveyIntegrationPoint model = new GraphQLSurveyIntegrationPoint((GraphQLSurveyIntegrationPoint$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
