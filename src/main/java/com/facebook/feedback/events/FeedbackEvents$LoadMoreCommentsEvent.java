package com.facebook.feedback.events;

import com.facebook.api.ufiservices.common.CommentLoadDirection;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * A further page of comments was fetched for a feedback; its comments are merged into the bound
 * feedback in the given direction. Keyed by the feedback's id.
 */
public class FeedbackEvents$LoadMoreCommentsEvent implements KeyedEvent<String> {
  private final String feedbackId;
  private final GraphQLFeedback newFeedback;
  private final CommentLoadDirection loadDirection;

  public FeedbackEvents$LoadMoreCommentsEvent(
      String feedbackId, GraphQLFeedback newFeedback, CommentLoadDirection loadDirection) {
    this.feedbackId = feedbackId;
    this.newFeedback = newFeedback;
    this.loadDirection = loadDirection;
  }

  public final GraphQLFeedback getNewFeedback() {
    return newFeedback;
  }

  public final CommentLoadDirection getLoadDirection() {
    return loadDirection;
  }

  @Override
  public final String getKey() {
    return feedbackId;
  }
}
