/*
 * Gathers a curation flow step's values (action path, undo flag, feedback text, offered actions
 * and current action) so they reach the step model's constructor as one object.
 */
package com.facebook.feed.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FeedCurationFlowStepModel} constructor. Every field starts at its default.
 */
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$Builder {
  /**
   * Left unset, the step reads as not undoable.
   */
  public boolean undoable;
  @Nullable
  public String actionPath;
  @Nullable
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel feedbackText;
  @Nullable
  public ImmutableList<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> actions;
  @Nullable
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel currentAction;
}
