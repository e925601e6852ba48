/*
 * Carries the request id of one posted comment, so its callbacks can find that comment's entry in
 * the fragment's pendingFeedbackCache. Both outcomes first call onCommentSubmitFinished. On
 * success the entry is removed and the comments are refetched. On failure the entry stays, is
 * marked FAILED, and the list is refreshed.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

/**
 * Result of posting a comment. On success the pending copy is dropped and the newer comments are
 * fetched, which bring the posted one; on failure the pending comment shows as failed.
 */
class BaseUFIFragment$19 extends OperationResultFutureCallback {
  final BaseUFIFragment fragment;
  final String requestId;
  final PendingCommentInputEntry input;

  BaseUFIFragment$19(BaseUFIFragment fragment, String requestId, PendingCommentInputEntry input) {
    this.fragment = fragment;
    this.requestId = requestId;
    this.input = input;
  }

  @Override
  public void onSuccessfulResult(OperationResult operationResult) {
    fragment.onCommentSubmitFinished();
    // The entry is removed before the refetch starts, because the fetched comments include the
    // posted one.
    fragment.pendingFeedbackCache.removeByRequestId(requestId);
    fragment.fetchNewComments();
  }

  @Override
  public void onServiceException(ServiceException serviceException) {
    fragment.onCommentSubmitFinished();
    PendingFeedback pendingFeedback = fragment.pendingFeedbackCache.getByRequestId(requestId);
    // The entry may already be gone or may hold no comment; in that case only the error is shown.
    if (pendingFeedback != null && pendingFeedback.getPendingComment() != null) {
      pendingFeedback.getPendingComment().setPublishState(GraphQLFeedOptimisticPublishState.FAILED);
    }
    // This redraws the row in its FAILED state; it is skipped while the adapter is not yet built.
    if (fragment.commentsAdapter != null) {
      fragment.commentsAdapter.notifyDataSetChanged();
    }
    fragment.showServiceError(serviceException);
    fragment.reportError("FeedFlyoutPostCommentFailed", serviceException);
  }
}
