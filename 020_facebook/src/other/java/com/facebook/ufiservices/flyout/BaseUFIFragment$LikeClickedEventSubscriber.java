/*
 * Handles a story like click optimistically. The fragment's feedback is swapped at once for the
 * event's feedback, which already has the new liked state. A like toggle is then sent to the
 * service and the click is logged. The request runs as a "toggle_like" task, and its callback
 * receives the earlier feedback so it can roll back on failure.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$LikeClickedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$LikeClickedEventSubscriber;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;

class BaseUFIFragment$LikeClickedEventSubscriber extends FlyoutEvents$LikeClickedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$LikeClickedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$LikeClickedEvent likeClickedEvent) {
        // The event is ignored unless the event, its feedback and the fragment's feedback all
        // exist and their IDs match. Guava's Objects.equal also counts two null IDs as a match.
        if (likeClickedEvent != null && likeClickedEvent.feedback != null && this.fragment.feedback != null && Objects.equal(this.fragment.feedback.getId(), likeClickedEvent.feedback.getId())) {
            GraphQLFeedback previousFeedback = this.fragment.feedback;
            this.fragment.feedback = likeClickedEvent.feedback;
            // The liked flag sent is the new feedback's own value. For example, if the earlier
            // feedback has isLiked false and the event's has true, true is sent, and a failure
            // restores the false one.
            ListenableFuture operation = this.fragment.likeService.toggleLike(TogglePostLikeParams.newBuilder().setLoggingParams(this.fragment.feedbackParams.loggingParams).setFeedback(this.fragment.feedback).setIsLiked(this.fragment.feedback.isLiked()).setActor(this.fragment.actorProvider.getActor()).build());
            this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventFactory.createLikeEvent("feed_flyout_story_like", this.fragment.feedback.getId(), String.valueOf(this.fragment.feedback.isLiked()), this.fragment.trackingSource));
            // Callables.returning wraps the future that was already started, so the task manager
            // only tracks it and does not start a second request.
            this.fragment.tasksManager.startTask("toggle_like", Callables.returning(operation), new BaseUFIFragment$LikeClickedEventSubscriber$1(this, previousFeedback));
        }
    }
}
