package com.facebook.api.graphql;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/**
 * A comment that was created on a feedback: the new comment and the feedback it was added to.
 */
public final class CommentsServiceModels$CommentCreateMutationFragmentModel {
  @Nullable private final GraphQLComment comment;
  @Nullable private final GraphQLFeedback feedback;

  public CommentsServiceModels$CommentCreateMutationFragmentModel(
      @Nullable GraphQLComment comment, @Nullable GraphQLFeedback feedback) {
    this.comment = comment;
    this.feedback = feedback;
  }

  @Nullable
  public GraphQLComment getComment() {
    return comment;
  }

  @Nullable
  public GraphQLFeedback getFeedback() {
    return feedback;
  }
}
