package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.ufiservices.event.CommentEvents$UpdateCommentEvent;

class FeedbackEventSubscriber$2 implements Action<CommentEvents$UpdateCommentEvent> {
  final FeedbackEventSubscriber subscriber;

  FeedbackEventSubscriber$2(FeedbackEventSubscriber feedbackEventSubscriber) {
    this.subscriber = feedbackEventSubscriber;
  }

  public final void dispatch(CommentEvents$UpdateCommentEvent event) {
    // addOrEditComment replaces the comment with the same id in the bound feedback.
    subscriber.updateFeedbackWithComment(event.getComment());
  }
}
