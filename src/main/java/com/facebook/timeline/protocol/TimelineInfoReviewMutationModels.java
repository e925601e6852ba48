/*
 * Hands out the class objects of the three mutation result models, one static method each. Each
 * method returns a class literal and creates no instance.
 */
package com.facebook.timeline.protocol;

/**
 * The result classes of the timeline info review mutations.
 */
public final class TimelineInfoReviewMutationModels {
  /**
   * Returns the hide result model type, whose single field is the hidden item's id.
   */
  public static Class<TimelineInfoReviewMutationModels$TimelineInfoReviewItemHideMutationModel> timelineInfoReviewItemHideMutationModel() {
    return TimelineInfoReviewMutationModels$TimelineInfoReviewItemHideMutationModel.class;
  }

  public static Class<TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel> timelineInfoReviewQuestionSaveMutationModel() {
    return TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel.class;
  }

  public static Class<TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel> timelineInfoReviewQuestionSkipMutationModel() {
    return TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel.class;
  }
}
