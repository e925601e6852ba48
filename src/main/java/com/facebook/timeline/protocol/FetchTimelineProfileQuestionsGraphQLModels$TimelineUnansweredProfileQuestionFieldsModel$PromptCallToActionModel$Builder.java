package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PromptCallToActionModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel$Builder {
  @Nullable
  public String text;
}
