package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;

import java.util.concurrent.CancellationException;

/**
 * Receives the feedback fetched when the flyout opens: it becomes the fragment's feedback, its
 * comments are shown and the load timing ends. A failure shows the error; a cancel drops the
 * timing.
 */
class BaseUFIFragment$1 extends AbstractDisposableFutureCallback<GraphQLFeedback> {
  final BaseUFIFragment fragment;

  BaseUFIFragment$1(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(GraphQLFeedback feedback) {
    fragment.eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    fragment.onSetupHeaderView(
        feedback,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackSource.UNSET,
        FlyoutEvents$SetupHeaderViewEvent$FeedbackAction.UNSET);
    BaseUFIFragment.access$3100(fragment, feedback, true);
  }

  @Override
  protected void onNonCancellationFailure(Throwable throwable) {
    fragment.perfUtil.markLoadFailed();
    fragment.eventBus.post(new FlyoutEvents$CommentsLoadingEvent(false));
    BaseUFIFragment.access$2800(fragment, ServiceException.forException(throwable));
  }

  @Override
  protected void onCancel(CancellationException exception) {
    BaseUFIFragment.access$3800(fragment, exception);
  }
}
