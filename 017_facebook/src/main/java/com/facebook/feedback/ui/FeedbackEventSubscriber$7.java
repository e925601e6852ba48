package com.facebook.feedback.ui;

import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feedback.events.FeedbackEvents$UpdateLikeFeedbackEvent;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackEventSubscriber$7 implements Action<FeedbackEvents$UpdateLikeFeedbackEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$7(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(FeedbackEvents$UpdateLikeFeedbackEvent event) {
        onUpdateLikeFeedback(event);
    }

    /**
     * Copies the like state of the event's feedback onto the bound feedback through the static
     * copyLikeSentences. The injected feedbackMutator instance is not used on this path.
     */
    private void onUpdateLikeFeedback(FeedbackEvents$UpdateLikeFeedbackEvent updateLikeFeedbackEvent) {
        GraphQLFeedback newFeedback = FeedbackMutator.copyLikeSentences(subscriber.feedback, updateLikeFeedbackEvent.getFeedback());
        subscriber.feedbackCallback.apply(newFeedback);
    }
}
