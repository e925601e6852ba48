/*
 * Records an outbound story click on the detector by storing the event as pending and stamping the
 * clock time, which onFragmentResumed later subtracts to get the time away.
 */
package com.facebook.feed.tooltip;

import com.facebook.feed.util.event.StoryEvents;
import com.google.common.base.Optional;

class FeedOutboundReturnDetector$OutboundClickedEventSubscriber extends StoryEvents.OutboundClickedEventSubscriber {
  final FeedOutboundReturnDetector detector;

  FeedOutboundReturnDetector$OutboundClickedEventSubscriber(FeedOutboundReturnDetector detector) {
    this.detector = detector;
  }

  @Override
  public void onEvent(final StoryEvents.OutboundClickedEvent event) {
    // A newer click replaces one that has not been reported yet.
    detector.pendingOutboundEvent = Optional.of(event);
    detector.outboundClickTime = detector.clock.now();
  }
}
