package com.facebook.api.feed;

/**
 * One answer to one question of a survey, sent as part of the given survey response.
 */
public class SubmitSurveyResponseParams {
  public final String surveyId;
  public final String responseId;
  public final String questionId;
  public final String answerValue;

  public SubmitSurveyResponseParams(
      String surveyId, String responseId, String questionId, String answerValue) {
    this.surveyId = surveyId;
    this.responseId = responseId;
    this.questionId = questionId;
    this.answerValue = answerValue;
  }
}
