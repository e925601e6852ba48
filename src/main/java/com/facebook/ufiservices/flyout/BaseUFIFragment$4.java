/*
 * Holds three snapshots taken when a comment's like is toggled: the comment after the toggle, the
 * comment before it, and the fragment's feedback before it. Success posts a
 * CommentLikeActionResultEvent for the updated comment with TriState.YES. A service failure shows
 * and reports the error, restores the old feedback and the old comment into the fragment,
 * refreshes the adapter, and posts the event for the old comment with TriState.NO.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$CommentLikeActionResultEvent;

/**
 * Result of liking or unliking a comment. The comment was toggled in place before the request;
 * a failure puts back the comment and the feedback from before.
 */
class BaseUFIFragment$4 extends OperationResultFutureCallback {
  final BaseUFIFragment fragment;
  final GraphQLComment updatedComment;
  final GraphQLComment previousComment;
  final GraphQLFeedback previousFeedback;

  BaseUFIFragment$4(
      BaseUFIFragment fragment,
      GraphQLComment updatedComment,
      GraphQLComment previousComment,
      GraphQLFeedback previousFeedback) {
    this.fragment = fragment;
    this.updatedComment = updatedComment;
    this.previousComment = previousComment;
    this.previousFeedback = previousFeedback;
  }

  @Override
  public void onSuccessfulResult(OperationResult operationResult) {
    fragment.eventBus.post(
        new FlyoutEvents$CommentLikeActionResultEvent(updatedComment, TriState.YES));
  }

  @Override
  public void onServiceException(ServiceException serviceException) {
    fragment.showServiceError(serviceException);
    fragment.reportError("FeedFlyoutCommentLikeFailed", serviceException);
    // The feedback is restored before notifyDataSetChanged, so the redraw uses the state from
    // before the toggle.
    fragment.feedback = previousFeedback;
    fragment.commentCollection.appendComment(previousComment);
    fragment.commentsAdapter.notifyDataSetChanged();
    fragment.eventBus.post(
        new FlyoutEvents$CommentLikeActionResultEvent(previousComment, TriState.NO));
  }
}
