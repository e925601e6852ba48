/*
 * Builds asynchronous feedback operations and returns them as ListenableFutures of
 * OperationResult. A like is first packed into TogglePostLikeParams with the current actor. Likes,
 * comment deletes and comment edits then go straight to the FeedbackGraphQLGenerator. A new
 * comment goes the same way unless it carries a media item. In that case a photo upload runs first
 * through the BlueServiceOperationFactory, and the comment is added only when the upload's future
 * completes. The class holds only its four injected collaborators and keeps no per-call state.
 */
package com.facebook.ufiservices.futures;

import com.facebook.inject.InjectorLike;
import android.os.Bundle;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.AddCommentParams$Builder;
import com.facebook.api.ufiservices.AddPhotoAttachmentParams;
import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.ContextScoped;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
/**
 * Creates futures for feedback operations such as likes, comment edits and new comments.
 */
@ContextScoped
public class UFIFuturesGenerator {
  /**
   * Supplies the actor that togglePostLike records as the one liking or unliking.
   */
  final private GraphQLActorCache actorCache;
  /**
   * Supplies the viewer context attached to photo uploads in addComment.
   */
  final private ViewerContextManager viewerContextManager;
  private final BlueServiceOperationFactory operationFactory;
  /**
   * All four public operations end in a call to this generator.
   */
  final FeedbackGraphQLGenerator feedbackGenerator;

  /**
   * A new instance on every call (not a singleton).
   */
  public static UFIFuturesGenerator getInstance(InjectorLike injector) {
    // Arguments follow the constructor's order, which differs from the field declaration order.
    return new UFIFuturesGenerator(
        injector.getInstance(GraphQLActorCache.class),
        injector.getInstance(BlueServiceOperationFactory.class),
        injector.getInstance(ViewerContextManager.class),
        injector.getInstance(FeedbackGraphQLGenerator.class));
  }

  @Inject
  public UFIFuturesGenerator(
      GraphQLActorCache actorCache,
      BlueServiceOperationFactory operationFactory,
      ViewerContextManager viewerContextManager,
      FeedbackGraphQLGenerator feedbackGenerator) {
    this.actorCache = actorCache;
    this.operationFactory = operationFactory;
    this.viewerContextManager = viewerContextManager;
    this.feedbackGenerator = feedbackGenerator;
  }

  public ListenableFuture<OperationResult> togglePostLike(String storyId, GraphQLFeedback feedback,
      FeedbackLoggingParams feedbackLoggingParams, boolean liked, @Nullable String failReason) {
    // The actor is read from the cache at call time, so the like is attributed to whoever is
    // current when this runs; failReason may be null.
    TogglePostLikeParams params = TogglePostLikeParams.newBuilder()
        .setFeedbackLoggingParams(feedbackLoggingParams)
        .setLikeableId(storyId)
        .setFeedback(feedback)
        .setLiked(liked)
        .setActor(actorCache.getCurrentActor())
        .setFailReason(failReason)
        .build();

    return feedbackGenerator.togglePostLike(params);
  }

  public ListenableFuture<OperationResult> deleteComment(DeleteCommentParams params) {
    return feedbackGenerator.deleteComment(params);
  }

  public ListenableFuture<OperationResult> editComment(EditCommentParams params) {
    return feedbackGenerator.editComment(params);
  }

  /**
   * builder must already hold every comment field except the photo id. For a photo comment it is
   * built only after the upload finishes, on the thread that completes the upload.
   */
  public ListenableFuture<OperationResult> addComment(final String feedbackId,
      final PendingFeedback pendingFeedback, final AddCommentParams$Builder builder) {

    ListenableFuture<OperationResult> result;

    Bundle params = new Bundle();

    // A null media item means a text-only comment, added in one step with no upload.
    if (pendingFeedback.getInputEntry().mediaItem == null) { // plain text comment
      result = feedbackGenerator.addComment(builder.build());
    } else { // photo comment
      // first upload the photo
      params.putParcelable(
          "addPhotoAttachmentParams",
          AddPhotoAttachmentParams.newBuilder()
              .setFeedbackId(feedbackId)
              .setPhoto(pendingFeedback.getInputEntry().mediaItem)
              .setViewerContext(viewerContextManager.getViewerContext())
              .build());

      // The upload operation reads its params from the Bundle under the key
      // addPhotoAttachmentParams.
      ListenableFuture<OperationResult> photoResultFuture = operationFactory.newInstance(
          UFIServicesHandler.ADD_PHOTO_ATTACHMENT, params)
          .start();

      // If the upload fails or is cancelled, transformAsync passes that failure to the returned
      // future and the function never runs, so no comment is added. directExecutor runs the
      // function on the thread that completes the upload.
      result = Futures.transformAsync(
          photoResultFuture,
          new AsyncFunction<OperationResult, OperationResult>() {
            @Override
            public ListenableFuture<OperationResult> apply(OperationResult photoResult) {

              // then add the comment with the photo id
              String photoId = photoResult.getResultDataString();
              // The upload's result data string is used as the new photo's id.
              builder.setAttachedPhotoId(photoId);

              return feedbackGenerator.addComment(builder.build());
            }
          },
          MoreExecutors.directExecutor());
    }

    return result;
  }

}
