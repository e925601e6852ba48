package com.facebook.feedback.ui;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Sends what the viewer does on a feedback (a story's likes) to the server, as the current actor.
 */
public class FeedbackController {
  private final FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  private final GraphQLActorCache actorCache;

  @Inject
  public FeedbackController(
      FeedbackGraphQLGenerator feedbackGraphQLGenerator, GraphQLActorCache actorCache) {
    this.feedbackGraphQLGenerator = feedbackGraphQLGenerator;
    this.actorCache = actorCache;
  }

  public static FeedbackController getInstance(InjectorLike injector) {
    return new FeedbackController(
        FeedbackGraphQLGenerator.getInstance(injector),
        injector.getInstance(GraphQLActorCache.class));
  }

  /**
   * Turns the viewer's like of the feedback over: feedback is as it was before the click, so a
   * liked one is unliked.
   */
  public ListenableFuture<OperationResult> toggleLike(
      GraphQLFeedback feedback, CommentComposerController commentComposerController) {
    return feedbackGraphQLGenerator.togglePostLike(
        TogglePostLikeParams.newBuilder()
            .setFeedback(feedback)
            .setLiked(!feedback.getDoesViewerLike())
            .setActor(actorCache.getCurrentActor())
            .setFeedbackLoggingParams(commentComposerController.getFeedbackLoggingParams())
            .build());
  }
}
