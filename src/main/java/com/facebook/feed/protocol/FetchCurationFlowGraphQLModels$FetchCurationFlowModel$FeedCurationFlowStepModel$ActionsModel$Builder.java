package com.facebook.feed.protocol;

import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackTargetType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ActionsModel} constructor. Every field starts at its default.
 */
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public GraphQLNegativeFeedbackActionType negativeFeedbackActionType;
  @Nullable
  public GraphQLNegativeFeedbackTargetType targetEntityType;
  @Nullable
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel title;
}
