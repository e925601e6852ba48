/*
 * Toggles the viewer's like on a review optimistically. It flips the viewer-likes flag and shifts
 * the likers count on a rebuilt model, gives that model to the listener at once, and then starts a
 * like or unlike request through the UFI service under a per-review task key. The listener is
 * supplied to each instance through the assisted provider.
 */
package com.facebook.reviews.handler;

import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel;
import com.facebook.inject.Assisted;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 *  Like a ReviewWithFeedback model. This handler is responsible for firing off a Like request to the server. The
 *  listener is notified of the like update as soon as the user clicks, but no guarantees are made about
 *  the state of the review on the server.
 */
public class LikeReviewClickHandler {

  private final TasksManager<String> tasksManager;
  private final UFIService ufiService;
  private final FbErrorReporter errorReporter;

  /**
   * Receives the rebuilt model with the toggled like before the server request starts.
   */
  final ReviewLikeUpdateListener listener;

  @Inject
  public LikeReviewClickHandler(
      @Assisted ReviewLikeUpdateListener listener,
      TasksManager tasksManager,
      UFIService ufiService,
      FbErrorReporter errorReporter) {
    this.listener = listener;
    this.tasksManager = tasksManager;
    this.ufiService = ufiService;
    this.errorReporter = errorReporter;
  }

  /**
   * A review with no id, no feedback or no feedback id is reported and left unchanged. Otherwise
   * the new state is the opposite of isViewerLiked, so a review the viewer has not liked gives
   * like=true.
   */
  public void handleLikeClick(ReviewWithFeedback review) {
    if (Strings.isNullOrEmpty(review.getId())
        || review.getFeedback() == null
        || review.getFeedback().getFeedbackId() == null) {
      errorReporter.report(
          LikeReviewClickHandler.class.getSimpleName(),
          "Missing information to like review " + review.getId());
    } else {
      boolean liked = !review.getFeedback().isViewerLiked();
      toggleLike(review, liked);
    }
  }

  private void toggleLike(ReviewWithFeedback modelToToggle, boolean like) {
    ToggleLikeCallback callback = new ToggleLikeCallback(modelToToggle);
    // The cast requires the concrete review model class; any other implementation would throw
    // ClassCastException here.
    ReviewFragmentsModels$ReviewWithFeedbackModel toggledReview = withToggledLike((ReviewFragmentsModels$ReviewWithFeedbackModel) modelToToggle, like);
    // Notify the listener with the toggled model before the request is sent.
    listener.onLikeToggled(toggledReview);

    // Keyed by the review id so that tasks for different reviews get distinct keys.
    tasksManager.startTask(
        "task_key_toggle_review_like" + modelToToggle.getId(),
        toggleLikeOperation(toggledReview.getFeedbackModel(), like),
        callback);
  }

  /**
   * Builds the toggle request from the feedback id and the target like state.
   */
  private ListenableFuture<OperationResult> toggleLikeOperation(ConvertibleFeedbackFields feedback, boolean like) {
    return ufiService.togglePostLike(TogglePostLikeParams.newBuilder()
        .setLike(like)
        .setFeedbackId(feedback.getId()).build());
  }

  /**
   * Holds the review as it was before the toggle.
   */
  class ToggleLikeCallback extends OperationResultFutureCallback {
    final ReviewWithFeedback reviewWithFeedback;

    ToggleLikeCallback(ReviewWithFeedback rf) {
      this.reviewWithFeedback = rf;
    }

    @Override
    protected void onSuccessfulResult(OperationResult operationResult) {
    }

    @Override
    protected void onServiceException(ServiceException serviceException) {
    }
  }

  /**
   * Returns a new review model whose feedback is replaced by the toggled feedback.
   */
  private ReviewFragmentsModels$ReviewWithFeedbackModel withToggledLike(ReviewFragmentsModels$ReviewWithFeedbackModel modelToToggle, boolean like) {
    ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel feedbackModel = withToggledLikers(modelToToggle.getFeedbackModel(), like);
    new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder();
    ReviewFragmentsModels$ReviewWithFeedbackModel toggledReview =
        ReviewFragmentsModels$ReviewWithFeedbackModel$Builder.from(modelToToggle).setFeedback(feedbackModel).build();
    return toggledReview;
  }

  private ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel withToggledLikers(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel viewerFeedback, boolean liked) {
    // Adds one when liking and subtracts one when unliking, so a count of 5 becomes 6 or 4.
    int likers = viewerFeedback.getLikers().getCount() + (liked ? 1 : -1);
    new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder();
    ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel likersModel = ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder.from(viewerFeedback.getLikers()).setCount(likers).build();
    new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder();
    // Sets both the viewer-likes flag and the adjusted likers on a copy built from the original
    // feedback.
    return ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder.from(viewerFeedback).setViewerLikes(liked).setLikers(likersModel).build();
  }
}
