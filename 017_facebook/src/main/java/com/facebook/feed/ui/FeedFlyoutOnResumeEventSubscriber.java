/*
 * Reacts to a flyout resuming by telling the owning feed fragment, then marking the flyout as
 * showing and stopping the active player on the fragment's video player manager.
 */
package com.facebook.feed.ui;

import com.facebook.content.event.FbEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEventSubscriber;
import com.facebook.video.analytics.VideoAnalytics;

class FeedFlyoutOnResumeEventSubscriber extends FlyoutEvents$FlyoutOnResumeEventSubscriber {
  final BaseFeedFragment fragment;

  FeedFlyoutOnResumeEventSubscriber(BaseFeedFragment fragment) {
    this.fragment = fragment;
  }

  public final void onEvent(FbEvent fbEvent) {
    handleResume();
  }

  private void handleResume() {
    fragment.onFlyoutResumed();
    if (fragment.videoPlayerManager != null) {
      fragment.videoPlayerManager.setFlyoutShowing(true);
      // The dismiss path restores a player only when j_() allows it, but here the active player is
      // stopped with no extra condition once the manager exists.
      fragment.videoPlayerManager.stopActivePlayer(VideoAnalytics.EventTriggerType.BY_FLYOUT);
    }
  }
}
