package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the profile_question_skip mutation: the viewer with the info review items that remain.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel {
  @JsonProperty("viewer")
  TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel$ViewerModel viewer;

  @Nullable
  public TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel$ViewerModel getViewer() {
    return viewer;
  }
}
