package com.facebook.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TitleModel} constructor. Every field starts at its default.
 */
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel$Builder {
  @Nullable
  public String text;
}
