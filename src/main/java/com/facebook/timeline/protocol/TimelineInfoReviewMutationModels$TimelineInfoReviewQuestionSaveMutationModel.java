package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the profile_question_save mutation: the viewer with the info review items that remain.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel {
  @JsonProperty("viewer")
  TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel$ViewerModel viewer;

  @Nullable
  public TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel$ViewerModel getViewer() {
    return viewer;
  }
}
