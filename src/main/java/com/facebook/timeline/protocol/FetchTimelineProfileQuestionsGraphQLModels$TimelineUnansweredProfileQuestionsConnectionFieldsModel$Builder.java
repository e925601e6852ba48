package com.facebook.timeline.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineUnansweredProfileQuestionsConnectionFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel$Builder {
  @Nullable
  public ImmutableList<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel> nodes;
}
