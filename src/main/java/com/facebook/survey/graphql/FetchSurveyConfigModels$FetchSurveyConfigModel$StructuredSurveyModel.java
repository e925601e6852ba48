/*
 * Jackson-bound holder of the structured survey id in a survey config answer; JSON keys it does
 * not know are skipped.
 */
package com.facebook.survey.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The structured survey a survey config runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchSurveyConfigModels$FetchSurveyConfigModel$StructuredSurveyModel {
  @JsonProperty("id")
  String id;

  /**
   * Null when the answer had no "id" key, since Jackson then leaves the field unset.
   */
  @Nullable
  public String getId() {
    return id;
  }
}
