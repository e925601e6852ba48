/*
 * Completion callback for a story like toggle. It holds the feedback as it was before the
 * optimistic change. A failure shows the error, logs and reports it, rolls the fragment back to
 * that earlier feedback and announces a failed result. A success announces the result carrying the
 * already-updated feedback.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;

class BaseUFIFragment$LikeClickedEventSubscriber$1 extends OperationResultFutureCallback {
    final BaseUFIFragment$LikeClickedEventSubscriber subscriber;
    final GraphQLFeedback feedback;

    BaseUFIFragment$LikeClickedEventSubscriber$1(BaseUFIFragment$LikeClickedEventSubscriber likeClickedEventSubscriber, GraphQLFeedback graphQLFeedback) {
        this.subscriber = likeClickedEventSubscriber;
        this.feedback = graphQLFeedback;
    }


    public void onServiceException(ServiceException exception) {
        BaseUFIFragment.showServiceError(this.subscriber.fragment, exception);
        // This runs before the rollback below, so the logged liked state is the attempted one, not
        // the restored one.
        this.subscriber.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.subscriber.fragment.eventFactory.createLikeEvent("feed_flyout_story_like_failed", this.subscriber.fragment.feedback.getId(), String.valueOf(this.subscriber.fragment.feedback.isLiked()), this.subscriber.fragment.trackingSource));
        BaseUFIFragment.reportFailure(this.subscriber.fragment, "FeedFlyoutLikeClickedFailed", exception);
        // Restoring here undoes the optimistic replacement made in
        // BaseUFIFragment$LikeClickedEventSubscriber.
        this.subscriber.fragment.feedback = this.feedback;
        // The result event carries the restored feedback and false, together with the fragment's
        // like source.
        this.subscriber.fragment.eventBus.post(new FlyoutEvents$LikeActionResultEvent(this.subscriber.fragment.feedback, false, this.subscriber.fragment.likeSource));
    }

    public void onSuccessfulResult(OperationResult result) {
        this.subscriber.fragment.eventBus.post(new FlyoutEvents$LikeActionResultEvent(this.subscriber.fragment.feedback, true, this.subscriber.fragment.likeSource));
    }
}
