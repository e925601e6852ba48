package com.facebook.ufiservices.event;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLComment;

/**
 * A comment of a feedback was edited. Keyed by the id of the feedback the comment belongs to.
 */
public class CommentEvents$UpdateCommentEvent implements KeyedEvent<String> {
  private final GraphQLComment comment;
  private final String feedbackId;

  public CommentEvents$UpdateCommentEvent(GraphQLComment comment, String feedbackId) {
    this.comment = comment;
    this.feedbackId = feedbackId;
  }

  public final GraphQLComment getComment() {
    return comment;
  }

  @Override
  public final String getKey() {
    return feedbackId;
  }
}
