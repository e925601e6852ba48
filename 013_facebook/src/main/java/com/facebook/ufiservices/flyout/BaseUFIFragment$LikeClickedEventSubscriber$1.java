/*
 * Handles the result of the toggle-like request started by LikeClickedEventSubscriber, holding the
 * feedback from before the toggle. On success it posts a result event with the current feedback
 * and true. On failure it shows the error, logs and reports it, restores the old feedback, and
 * posts a result event with false. Both events carry the fragment's photoId.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;

class BaseUFIFragment$LikeClickedEventSubscriber$1 extends OperationResultFutureCallback {
    final GraphQLFeedback previousFeedback;
    final BaseUFIFragment$LikeClickedEventSubscriber subscriber;

    BaseUFIFragment$LikeClickedEventSubscriber$1(BaseUFIFragment$LikeClickedEventSubscriber baseUFIFragment$LikeClickedEventSubscriber, GraphQLFeedback graphQLFeedback) {
        this.subscriber = baseUFIFragment$LikeClickedEventSubscriber;
        this.previousFeedback = graphQLFeedback;
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        // This is the fragment's current feedback, which holds the toggled state set before the
        // request unless it has changed since.
        this.subscriber.fragment.eventBus.post(new FlyoutEvents$LikeActionResultEvent(this.subscriber.fragment.feedback, true, this.subscriber.fragment.photoId));
    }

    public void onServiceException(ServiceException serviceException) {
        this.subscriber.fragment.showServiceError(serviceException);
        // This is logged before the rollback, so the doesViewerLike value recorded is the state
        // that was tried.
        this.subscriber.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.subscriber.fragment.eventsBuilder.buildEvent("feed_flyout_story_like_failed", this.subscriber.fragment.feedback.getId(), String.valueOf(this.subscriber.fragment.feedback.getDoesViewerLike()), this.subscriber.fragment.analyticsTag));
        this.subscriber.fragment.reportError("FeedFlyoutLikeClickedFailed", serviceException);
        // Roll back to the feedback state from before the like was toggled
        this.subscriber.fragment.feedback = this.previousFeedback;
        // This is posted after the rollback, so listeners get the earlier state together with
        // false.
        this.subscriber.fragment.eventBus.post(new FlyoutEvents$LikeActionResultEvent(this.subscriber.fragment.feedback, false, this.subscriber.fragment.photoId));
    }
}
