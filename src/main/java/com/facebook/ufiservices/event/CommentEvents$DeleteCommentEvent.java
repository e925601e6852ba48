package com.facebook.ufiservices.event;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLComment;

/**
 * A comment of a feedback was deleted. Keyed by the id of the feedback the comment belongs to.
 */
public class CommentEvents$DeleteCommentEvent implements KeyedEvent<String> {
  private final GraphQLComment comment;
  private final String feedbackId;

  public CommentEvents$DeleteCommentEvent(GraphQLComment comment, String feedbackId) {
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
