package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;

/**
 * Receives the older comments fetched for the flyout and shows them above the loaded ones; a
 * failure ends the loading state and shows the error.
 */
class BaseUFIFragment$14 extends AbstractDisposableFutureCallback<GraphQLFeedback> {
  final BaseUFIFragment fragment;

  BaseUFIFragment$14(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(GraphQLFeedback feedback) {
    fragment.showFetchedComments(feedback);
  }

  @Override
  protected void onNonCancellationFailure(Throwable throwable) {
    fragment.eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    if (fragment.loadingIndicator != null) {
      fragment.loadingIndicator.hideLoading();
    }
    fragment.showServiceError(ServiceException.forException(throwable));
  }
}
