/*
 * Toggles the viewer's like on a review, updating the UI first and sending the request afterwards.
 * toggleLike checks that the review has an id, feedback and likers; if any is missing it files a
 * soft error report and does nothing else. Otherwise updateLike builds a copy with the like flag
 * flipped and the liker count moved by one, hands it to the listener, and sends the toggle through
 * UFIService under a per-review task key. A failed request gives the listener the original review
 * back; success needs no further step.
 */
package com.facebook.reviews.handler;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder;
import com.facebook.inject.Assisted;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel$Builder;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class LikeReviewClickHandler {
    /**
     * Supplied per instance by the caller through LikeReviewClickHandlerProvider; not private, so
     * the anonymous failure callback can reach it.
     */
    final LikeReviewClickHandler$ReviewLikeUpdateListener reviewLikeUpdateListener;
    private final FbErrorReporter fbErrorReporter;
    private final TasksManager<String> tasksManager;
    private final UFIService ufiService;

    @Inject
    public LikeReviewClickHandler(@Assisted LikeReviewClickHandler$ReviewLikeUpdateListener reviewLikeUpdateListener, TasksManager tasksManager, UFIService ufiService, FbErrorReporter fbErrorReporter) {
        this.reviewLikeUpdateListener = reviewLikeUpdateListener;
        this.tasksManager = tasksManager;
        this.ufiService = ufiService;
        this.fbErrorReporter = fbErrorReporter;
    }

    public void toggleLike(ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
        // An id that is null or "" counts as missing; the report message then carries that id, so
        // a null id reads as "null".
        if (Strings.isNullOrEmpty(reviewWithFeedback.getId()) || reviewWithFeedback.getFeedback() == null || reviewWithFeedback.getFeedback().getLikers() == null) {
            this.fbErrorReporter.softReport(LikeReviewClickHandler.class.getSimpleName(), "Missing information to like review " + reviewWithFeedback.getId());
        } else {
            // The new state is the inverse of doesViewerLike.
            updateLike(reviewWithFeedback, !reviewWithFeedback.getFeedback().doesViewerLike());
        }
    }

    // The listener gets the updated review before the request is sent, and the original one back if it fails.
    private void updateLike(final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, boolean liked) {
        OperationResultFutureCallback callback = new OperationResultFutureCallback() {
            protected void onServiceException(ServiceException serviceException) {
                reviewLikeUpdateListener.onReviewUpdateFailed(reviewWithFeedback);
            }

            // Nothing to do: the listener already holds the updated review.
            protected void onSuccessfulResult(OperationResult operationResult) {
            }
        };
        // The review must be a ReviewWithFeedbackModel instance; any other implementation of the
        // interface fails this cast with a ClassCastException.
        ReviewFragmentsModels$ReviewWithFeedbackModel updatedReview = buildUpdatedReview((ReviewFragmentsModels$ReviewWithFeedbackModel) reviewWithFeedback, liked);
        this.reviewLikeUpdateListener.onReviewUpdated(updatedReview);
        // The request carries the feedback from the updated copy, so the liked flag sent matches
        // what the listener was shown.
        this.tasksManager.startTask("task_key_toggle_review_like" + reviewWithFeedback.getId(), startToggleLike(updatedReview.getFeedbackModel(), liked), callback);
    }

    private ListenableFuture<OperationResult> startToggleLike(ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields convertibleFeedbackFields, boolean liked) {
        // Only the module tag is set; the two other logging values are null.
        FeedbackLoggingParams feedbackLoggingParams = new FeedbackLoggingParams((String) null, null, AnalyticsTag.MODULE_PAGE);
        return this.ufiService.togglePostLike(TogglePostLikeParams.newBuilder().setLiked(liked).setFeedback(convertibleFeedbackFields.getFeedback()).setFeedbackLoggingParams(feedbackLoggingParams).build());
    }

    private ReviewFragmentsModels$ReviewWithFeedbackModel buildUpdatedReview(ReviewFragmentsModels$ReviewWithFeedbackModel reviewWithFeedbackModel, boolean liked) {
        ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel updatedFeedback = buildUpdatedFeedback(reviewWithFeedbackModel.getFeedbackModel(), liked);
        new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder();
        // Copies every field of the original and swaps in the new feedback, leaving the original
        // as it was for the failure callback.
        return ReviewFragmentsModels$ReviewWithFeedbackModel$Builder.from(reviewWithFeedbackModel).setFeedback(updatedFeedback).build();
    }

    private ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel buildUpdatedFeedback(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel convertibleFeedbackFieldsModel, boolean liked) {
        // Example: a count of 5 becomes 6 on a like and 4 on an unlike; nothing stops a count of 0
        // from becoming -1.
        int count = convertibleFeedbackFieldsModel.getLikersModel().getCount();
        if (liked) {
            count++;
        } else {
            count--;
        }
        new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder();
        ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel likersModel = ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder.from(convertibleFeedbackFieldsModel.getLikersModel()).setCount(count).build();
        new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder();
        // Sets doesViewerLike to the new state along with the new likers; the other feedback
        // fields are copied unchanged.
        return ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder.from(convertibleFeedbackFieldsModel).setDoesViewerLike(liked).setLikers(likersModel).build();
    }
}
