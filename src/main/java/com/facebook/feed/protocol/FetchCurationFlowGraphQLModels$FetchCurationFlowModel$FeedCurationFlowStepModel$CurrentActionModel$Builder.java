package com.facebook.feed.protocol;

import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CurrentActionModel} constructor. Every field starts at its default.
 */
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel$Builder {
  @Nullable
  public GraphQLNegativeFeedbackActionType negativeFeedbackActionType;
}
