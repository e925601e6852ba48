package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;

/**
 * Receives the feedback of each live comment: merges the new comment in like newer comments, and
 * reports a failed push.
 */
class BaseUFIFragment$12 extends AbstractDisposableFutureCallback<GraphQLFeedback> {
  final BaseUFIFragment fragment;

  BaseUFIFragment$12(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(GraphQLFeedback feedback) {
    fragment.onHeaderViewFinished(
        feedback,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackSource.UNSET,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackAction.UNSET);
  }

  @Override
  protected void onNonCancellationFailure(Throwable throwable) {
    fragment.reportError("live_comments", throwable);
  }
}
