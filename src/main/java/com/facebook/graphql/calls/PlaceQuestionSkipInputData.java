/*
 * Collects the arguments for skipping a place question: the question id, the page id and the
 * surface, each under its own key, with setters returning this for chaining.
 */
package com.facebook.graphql.calls;

/**
 * The input of the place_question_skip mutation.
 */
public class PlaceQuestionSkipInputData extends GraphQlCallInput {
  public enum Surface {
    REACTION
  }

  public final PlaceQuestionSkipInputData setPlaceQuestionId(String value) {
    put("place_question_id", value);
    return this;
  }

  public final PlaceQuestionSkipInputData setPageId(String value) {
    put("page_id", value);
    return this;
  }

  public final PlaceQuestionSkipInputData setSurface(Surface value) {
    put("surface", value);
    return this;
  }
}
