package com.facebook.localinfo.protocol.graphql;

/**
 * The mutations by which the viewer answers or skips a place question; each getter builds a fresh
 * mutation string per call.
 */
public final class PlaceQuestionMutations {
  private PlaceQuestionMutations() {
  }

  public static PlaceQuestionMutations$PlaceQuestionSubmitAnswerMutationString submitAnswerMutation() {
    return new PlaceQuestionMutations$PlaceQuestionSubmitAnswerMutationString();
  }

  public static PlaceQuestionMutations$PlaceQuestionSkipMutationString skipMutation() {
    return new PlaceQuestionMutations$PlaceQuestionSkipMutationString();
  }
}
