package com.facebook.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FeedbackTextModel} constructor. Every field starts at its default.
 */
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel$Builder {
  @Nullable
  public String text;
}
