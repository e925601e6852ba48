/*
 * Runs on the subscriber's executor and turns a comment-create subscription result into a
 * GraphQLSubscriptionAddCommentEvent. The event carries the comment and the feedback id, and
 * FeedbackEventSubscriber$8 handles it.
 */
package com.facebook.feedback.ui;

import com.facebook.api.graphql.CommentsServiceModels$CommentCreateMutationFragmentModel;
import com.facebook.ufiservices.event.CommentEvents$GraphQLSubscriptionAddCommentEvent;

class FeedbackGraphQLSubscriber$2$1 implements Runnable {
    final CommentsServiceModels$CommentCreateMutationFragmentModel model;
    final FeedbackGraphQLSubscriber$2 callback;

    FeedbackGraphQLSubscriber$2$1(FeedbackGraphQLSubscriber$2 feedbackGraphQLSubscriber$2,
            CommentsServiceModels$CommentCreateMutationFragmentModel commentCreateMutationFragmentModel) {
        this.callback = feedbackGraphQLSubscriber$2;
        this.model = commentCreateMutationFragmentModel;
    }

    @Override
    public void run() {
        // Same guard as the like path: nothing is posted once the subscriber's list is empty, or
        // when the model or its feedback is null. The comment itself is not checked.
        if (!this.callback.subscriber.subscriptions.isEmpty() && this.model != null && this.model.getFeedback() != null) {
            this.callback.subscriber.eventsStream.post(new CommentEvents$GraphQLSubscriptionAddCommentEvent(
                    this.model.getComment(), this.model.getFeedback().getId()));
        }
    }
}
