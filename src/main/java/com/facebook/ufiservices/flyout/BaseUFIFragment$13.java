/*
 * Carries a newer-comments fetch back into BaseUFIFragment through the fragment reference it
 * holds. A success goes down the same onHeaderViewFinished path as the live-comment callback. A
 * failure other than a cancellation undoes the loading state before it shows the error.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;

/**
 * Receives the newer comments fetched for the flyout and merges them in; a failure ends the
 * loading state and shows the error.
 */
class BaseUFIFragment$13 extends AbstractDisposableFutureCallback<GraphQLFeedback> {
  final BaseUFIFragment fragment;

  BaseUFIFragment$13(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(GraphQLFeedback feedback) {
    // Source and action are both UNSET, since this callback has no source or action of its own to
    // report.
    fragment.onHeaderViewFinished(
        feedback,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackSource.UNSET,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackAction.UNSET);
  }

  @Override
  protected void onNonCancellationFailure(Throwable throwable) {
    // The loading event goes out first, so listeners learn that loading has ended even when no
    // indicator is attached; a cancelled fetch skips all of this.
    fragment.eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    if (fragment.loadingIndicator != null) {
      fragment.loadingIndicator.hideLoading();
    }
    // forException wraps any Throwable so that showServiceError can take it.
    fragment.showServiceError(ServiceException.forException(throwable));
  }
}
