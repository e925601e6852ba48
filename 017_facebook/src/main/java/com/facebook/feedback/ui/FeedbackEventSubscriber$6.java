/*
 * Applies threaded feedback for a comment: the mutator folds the event's feedback into the bound
 * feedback, and the result goes to the callback.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.feedback.events.FeedbackEvents$UpdateThreadedFeedbackEvent;
import com.facebook.graphql.model.GraphQLFeedback;

class FeedbackEventSubscriber$6 implements Action<FeedbackEvents$UpdateThreadedFeedbackEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$6(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(FeedbackEvents$UpdateThreadedFeedbackEvent event) {
        onUpdateThreadedFeedback(event);
    }

    private void onUpdateThreadedFeedback(FeedbackEvents$UpdateThreadedFeedbackEvent updateThreadedFeedbackEvent) {
        // subscriber.feedback is read at dispatch time, so this works on whatever was bound most
        // recently, not on the feedback present at subscribe time.
        GraphQLFeedback newFeedback = subscriber.feedbackMutator.updateCommentFeedback(subscriber.feedback, updateThreadedFeedbackEvent.getFeedback());
        subscriber.feedbackCallback.apply(newFeedback);
    }
}
