/*
 * Handles a like click on the story whose feedback the fragment shows. It keeps the old feedback,
 * adopts the toggled feedback from the event, builds the toggle request from it, logs the like,
 * and runs the request as a task. The task's callback, LikeClickedEventSubscriber$1, posts the
 * result or rolls back to the saved feedback.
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
        // Objects.equal compares the ids safely when either is null, so an event for another
        // story, for example with ids "a" and "b", does nothing.
        if (likeClickedEvent != null && likeClickedEvent.feedback != null && this.fragment.feedback != null && Objects.equal(this.fragment.feedback.getId(), likeClickedEvent.feedback.getId())) {
            // Saved so the failure callback can restore it.
            GraphQLFeedback graphQLFeedback = this.fragment.feedback;
            // The field is set before the params are built, so both setFeedback and setLiked read
            // the event's new state.
            this.fragment.feedback = likeClickedEvent.feedback;
            ListenableFuture future = this.fragment.feedbackGenerator.togglePostLike(TogglePostLikeParams.newBuilder().setFeedbackLoggingParams(this.fragment.flyoutParams.loggingParams).setFeedback(this.fragment.feedback).setLiked(this.fragment.feedback.getDoesViewerLike()).setActor(this.fragment.actorCache.getCurrentActor()).build());
            this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventsBuilder.buildEvent("feed_flyout_story_like", this.fragment.feedback.getId(), String.valueOf(this.fragment.feedback.getDoesViewerLike()), this.fragment.analyticsTag));
            // Callables.returning wraps the future that togglePostLike has already returned, so
            // the task hands that running request to the callback.
            this.fragment.tasksManager.runTask("toggle_like", Callables.returning(future), new BaseUFIFragment$LikeClickedEventSubscriber$1(this, graphQLFeedback));
        }
    }
}
