/*
 * Collects the values for a like or unlike request through chained setters, each of which stores
 * one field and returns the same builder, and then passes the stored values to the
 * TogglePostLikeParams constructor when build is called.
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

public class TogglePostLikeParams$Builder {

  private String likeableId;
  private boolean liked;
  private GraphQLActor actor;
  private FeedbackLoggingParams feedbackLoggingParams;
  private GraphQLFeedback feedback;
  private String legacyApiPostId;
  private String failReason;

  /**
   * Package-private, so code outside this package gets a builder through
   * TogglePostLikeParams.newBuilder.
   */
  TogglePostLikeParams$Builder() {}

  public TogglePostLikeParams$Builder setLikeableId(String likeableId) {
    this.likeableId = likeableId;
    return this;
  }

  public TogglePostLikeParams$Builder setLiked(boolean liked) {
    this.liked = liked;
    return this;
  }

  public TogglePostLikeParams$Builder setActor(GraphQLActor actor) {
    this.actor = actor;
    return this;
  }

  public TogglePostLikeParams$Builder setFeedbackLoggingParams(FeedbackLoggingParams feedbackLoggingParams) {
    this.feedbackLoggingParams = feedbackLoggingParams;
    return this;
  }

  public TogglePostLikeParams$Builder setFailReason(String failReason) {
    this.failReason = failReason;
    return this;
  }

  public TogglePostLikeParams$Builder setFeedback(GraphQLFeedback feedback) {
    this.feedback = feedback;
    return this;
  }

  /**
   * Any field that was never set reaches the constructor as null, or as false for liked. Build
   * makes no checks, and each call creates a new object from the current values.
   */
  public TogglePostLikeParams build() {
    return new TogglePostLikeParams(
        likeableId,
        liked,
        actor,
        feedbackLoggingParams,
        feedback,
        legacyApiPostId,
        failReason);
  }
}
