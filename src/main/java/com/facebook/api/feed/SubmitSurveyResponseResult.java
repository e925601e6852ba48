package com.facebook.api.feed;

import javax.annotation.Nullable;

/**
 * The id of the saved survey response and the id of the question to ask next (null when the
 * server names none).
 */
public class SubmitSurveyResponseResult {
  public final String surveyResponseId;
  @Nullable public final String nextQuestionId;

  public SubmitSurveyResponseResult(String surveyResponseId, @Nullable String nextQuestionId) {
    this.surveyResponseId = surveyResponseId;
    this.nextQuestionId = nextQuestionId;
  }
}
