/*
 * Handles a locally added comment for the bound feedback. The comment is merged into the current
 * feedback through the subscriber, and then the scroll controller is told about it if one was
 * supplied.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.event.CommentEvents$AddCommentEvent;

class FeedbackEventSubscriber$1 implements Action<CommentEvents$AddCommentEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$1(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(CommentEvents$AddCommentEvent event) {
        onAddComment(event);
    }

    private void onAddComment(CommentEvents$AddCommentEvent event) {
        GraphQLComment comment = event.getComment();
        subscriber.updateFeedbackWithComment(comment);
        // The scroll controller is an assisted constructor argument and may be null.
        if (subscriber.scrollStateController != null) {
            subscriber.scrollStateController.onCommentAdded(comment);
        }
    }
}
