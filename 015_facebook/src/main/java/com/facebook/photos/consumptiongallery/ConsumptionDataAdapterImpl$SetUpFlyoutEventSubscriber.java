/*
 * Forwards complete flyout header feedback to the adapter's listener as a feedback-loaded event.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.ufiservices.event.FlyoutEvents$SetUpHeaderViewEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent;
import com.google.common.base.Strings;

class ConsumptionDataAdapterImpl$SetUpFlyoutEventSubscriber extends FlyoutEvents$SetUpHeaderViewEventSubscriber {
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$SetUpFlyoutEventSubscriber(ConsumptionDataAdapterImpl adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onEvent(FlyoutEvents$SetupHeaderViewEvent event) {
    // Feedback with a like or comment count of -1, or flagged incomplete, is not forwarded, and
    // nothing goes out while no listener is set.
    if ((event == null) || (event.feedback == null) || (event.feedback.getLikers() == null) || (event.feedback.getLikers().getCount() == -1) || (event.feedback.isIncomplete()) || (event.feedback.getCommentCount() == -1) || (adapter.listener == null))
      return;
    // An empty object id is skipped; a non-numeric one throws NumberFormatException.
    if (!Strings.isNullOrEmpty(event.objectId))
      adapter.listener.onFeedbackLoaded(Long.parseLong(event.objectId), event.feedback.getDoesViewerLike(), event.feedback.getLikers().getCount(), event.feedback.getCommentCount());
  }
}
