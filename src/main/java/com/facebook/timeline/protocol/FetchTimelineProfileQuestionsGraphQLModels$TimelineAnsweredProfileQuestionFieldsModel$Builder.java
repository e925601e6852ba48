package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineAnsweredProfileQuestionFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel$Builder {
  @Nullable
  public String categoryName;
}
