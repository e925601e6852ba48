/*
 * Handles a comment delete event for a FeedbackEventSubscriber by reading the subscriber's
 * package-visible mutator, bound feedback and callback directly.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.CommentEvents$DeleteCommentEvent;

class FeedbackEventSubscriber$3 implements Action<CommentEvents$DeleteCommentEvent> {
  final FeedbackEventSubscriber subscriber;

  FeedbackEventSubscriber$3(FeedbackEventSubscriber feedbackEventSubscriber) {
    this.subscriber = feedbackEventSubscriber;
  }

  /**
   * Removes the comment from the bound feedback and passes the result to the callback.
   */
  public final void dispatch(CommentEvents$DeleteCommentEvent event) {
    // The subscriber's feedback field is not reassigned here; it changes only if the callback
    // updates it.
    GraphQLFeedback newFeedback =
        subscriber.feedbackMutator.removeComment(subscriber.feedback, event.getComment());
    subscriber.feedbackCallback.apply(newFeedback);
  }
}
