/*
 * Handles comments pushed by the live comment subscription. Each one is merged into the bound
 * feedback, and a comment that was not already present is also announced through the new-comments
 * pill and flagged as new in the adapter.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.ufiservices.event.CommentEvents$GraphQLSubscriptionAddCommentEvent;

class FeedbackEventSubscriber$8 implements Action<CommentEvents$GraphQLSubscriptionAddCommentEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$8(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(CommentEvents$GraphQLSubscriptionAddCommentEvent event) {
        onSubscriptionAddComment(event);
    }

    private void onSubscriptionAddComment(CommentEvents$GraphQLSubscriptionAddCommentEvent graphQLSubscriptionAddCommentEvent) {
        GraphQLComment comment = graphQLSubscriptionAddCommentEvent.getComment();
        // Checked before the merge, so the test sees the feedback as it was when the event
        // arrived.
        boolean alreadyPresent = GraphQLHelper.hasComment(subscriber.feedback, comment);
        subscriber.updateFeedbackWithComment(comment);
        // True only when the pill controller and the adapter were both supplied and the comment is
        // new; a repeated push is still merged but not shown again.
        if (!(subscriber.newCommentsPillController == null || subscriber.commentAdapter == null || alreadyPresent)) {
            subscriber.newCommentsPillController.showNewComment(comment);
            subscriber.commentAdapter.markCommentAsNew(comment);
        }
    }
}
