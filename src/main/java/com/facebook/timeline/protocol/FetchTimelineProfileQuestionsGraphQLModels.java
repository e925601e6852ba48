package com.facebook.timeline.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTimelineProfileQuestionsGraphQLModels {
  public static Class<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> timelineProfileQuestionsModelClass() {
    return FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel.class;
  }
}
