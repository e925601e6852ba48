/*
 * Runs on the subscriber's executor and turns a like-subscription result into an
 * UpdateLikeFeedbackEvent on the events stream, which FeedbackEventSubscriber$7 handles.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel;
import com.facebook.feedback.events.FeedbackEvents$UpdateLikeFeedbackEvent;

class FeedbackGraphQLSubscriber$1$1 implements Runnable {
    final LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel model;
    final FeedbackGraphQLSubscriber$1 callback;

    FeedbackGraphQLSubscriber$1$1(FeedbackGraphQLSubscriber$1 feedbackGraphQLSubscriber$1,
            LikeMutationsModels$FBFeedbackLikeCoreSubscriptionModel likeSubscriptionModel) {
        this.callback = feedbackGraphQLSubscriber$1;
        this.model = likeSubscriptionModel;
    }

    @Override
    public void run() {
        // Posts only while the subscriber's subscription list is non-empty and the model carries
        // feedback. The check happens when the task runs, so a result that runs after the list has
        // emptied is dropped.
        if (!this.callback.subscriber.subscriptions.isEmpty() && this.model != null && this.model.getFeedback() != null) {
            this.callback.subscriber.eventsStream.post(new FeedbackEvents$UpdateLikeFeedbackEvent(this.model.getFeedback()));
        }
    }
}
