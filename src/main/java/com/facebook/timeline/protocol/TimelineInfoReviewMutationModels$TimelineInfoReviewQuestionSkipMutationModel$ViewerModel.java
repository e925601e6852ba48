/*
 * Carries the info_review_items object of a skip mutation's viewer; other JSON keys are dropped.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The viewer of a profile_question_skip answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel$ViewerModel {
  /**
   * Same fragment type as in the save mutation's viewer, so both answers carry items in one shape.
   */
  @JsonProperty("info_review_items")
  TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel infoReviewItems;

  /**
   * Returns null if info_review_items was absent.
   */
  @Nullable
  public TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel getInfoReviewItems() {
    return infoReviewItems;
  }
}
