package com.facebook.api.graphql;

import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/**
 * What the like subscription of a feedback delivers for one push: the feedback with its like
 * state (whether the viewer likes it, its likers count and like sentences) as the server now
 * has it.
 */
public final class LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel {
  @Nullable private final GraphQLFeedback feedback;

  public LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel(@Nullable GraphQLFeedback feedback) {
    this.feedback = feedback;
  }

  @Nullable
  public GraphQLFeedback getFeedback() {
    return feedback;
  }
}
