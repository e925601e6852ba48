package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineProfileQuestionsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel$Builder {
  @Nullable
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel answeredQuestions;
  @Nullable
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel unansweredQuestions;
}
