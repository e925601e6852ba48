package com.facebook.survey.graphql;

/**
 * Makes the survey config query. Each call returns a new query object, so parameters set on one
 * do not affect another.
 */
public final class FetchSurveyConfig {
  public static FetchSurveyConfig$FetchSurveyConfigString create() {
    return new FetchSurveyConfig$FetchSurveyConfigString();
  }
}
