package com.facebook.photos.consumptiongallery;

import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEventSubscriber;
import com.google.common.base.Strings;

class ConsumptionDataAdapterImpl$LikeActionResultEventSubscriber extends FlyoutEvents$LikeActionResultEventSubscriber {
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$LikeActionResultEventSubscriber(ConsumptionDataAdapterImpl adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onEvent(FlyoutEvents$LikeActionResultEvent event) {
    // Skips events without feedback or likers, and events arriving while no listener is set.
    if ((event == null) || (event.feedback == null) || (event.feedback.getLikers() == null) || (adapter.listener == null))
      return;
    // A null or empty targetId is skipped. A non-numeric one throws NumberFormatException out of
    // onEvent.
    if (!Strings.isNullOrEmpty(event.targetId))
      adapter.listener.onFeedbackLoaded(Long.parseLong(event.targetId), event.feedback.getDoesViewerLike(), event.feedback.getLikers().getCount(), event.feedback.getCommentCount());
  }
}
