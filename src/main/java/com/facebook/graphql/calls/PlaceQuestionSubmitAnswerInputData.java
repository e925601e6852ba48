/*
 * Collects the arguments for answering a place question: the question id, the page id, the answer
 * as a string and the surface, each stored under its own key.
 */
package com.facebook.graphql.calls;

/**
 * The input of the place_question_submit_answer mutation.
 */
public class PlaceQuestionSubmitAnswerInputData extends GraphQlCallInput {
  public enum Surface {
    REACTION
  }

  public final PlaceQuestionSubmitAnswerInputData setPlaceQuestionId(String value) {
    put("place_question_id", value);
    return this;
  }

  public final PlaceQuestionSubmitAnswerInputData setPageId(String value) {
    put("page_id", value);
    return this;
  }

  public final PlaceQuestionSubmitAnswerInputData setAnswerValue(String value) {
    put("answer_value", value);
    return this;
  }

  /**
   * Surface has a single constant, REACTION, so that is the only value this can set.
   */
  public final PlaceQuestionSubmitAnswerInputData setSurface(Surface value) {
    put("surface", value);
    return this;
  }
}
