package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;

/**
 * Builds a negative feedback action from its type alone, as the requests that apply or undo an
 * action send it.
 */
public class GraphQLNegativeFeedbackAction$Builder {
  private GraphQLNegativeFeedbackActionType negativeFeedbackActionType =
      GraphQLNegativeFeedbackActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public GraphQLNegativeFeedbackAction$Builder setNegativeFeedbackActionType(
      GraphQLNegativeFeedbackActionType negativeFeedbackActionType) {
    this.negativeFeedbackActionType = negativeFeedbackActionType;
    return this;
  }

  public GraphQLNegativeFeedbackAction build() {
    GraphQLNegativeFeedbackAction action = new GraphQLNegativeFeedbackAction();
    action.negativeFeedbackActionType = negativeFeedbackActionType;
    return action;
  }
}
