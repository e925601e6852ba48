package com.facebook.survey.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the survey config query: the structured survey of the config and the URL that
 * starts it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchSurveyConfigModels$FetchSurveyConfigModel {
  @JsonProperty("structured_survey")
  FetchSurveyConfigModels$FetchSurveyConfigModel$StructuredSurveyModel structuredSurvey;

  @JsonProperty("survey_start_url")
  String surveyStartUrl;

  @Nullable
  public FetchSurveyConfigModels$FetchSurveyConfigModel$StructuredSurveyModel getStructuredSurvey() {
    return structuredSurvey;
  }

  @Nullable
  public String getSurveyStartUrl() {
    return surveyStartUrl;
  }
}
