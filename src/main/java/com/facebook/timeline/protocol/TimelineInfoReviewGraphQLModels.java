package com.facebook.timeline.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class TimelineInfoReviewGraphQLModels {
  public static Class<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel> getQueryModelClass() {
    return TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel.class;
  }
}
