/*
 * Reacts to a flyout being dismissed. It first tells the owning feed fragment, then, when the
 * fragment has a video player manager, clears its flyout flag and restores the resumable player if
 * j_() returns true.
 */
package com.facebook.feed.ui;

import com.facebook.content.event.FbEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEventSubscriber;
import com.facebook.video.analytics.VideoAnalytics;

class FeedFlyoutOnDismissEventSubscriber extends FlyoutEvents$FlyoutOnDismissEventSubscriber {
  final BaseFeedFragment fragment;

  FeedFlyoutOnDismissEventSubscriber(BaseFeedFragment fragment) {
    this.fragment = fragment;
  }

  public final void onEvent(FbEvent fbEvent) {
    handleDismiss();
  }

  private void handleDismiss() {
    // The fragment hook runs even when videoPlayerManager is null, and that field stays null until
    // onFragmentCreate assigns it.
    fragment.onFlyoutDismissed();
    if (fragment.videoPlayerManager != null) {
      fragment.videoPlayerManager.setFlyoutShowing(false);
      if (fragment.j_()) {
        fragment.videoPlayerManager.restoreResumablePlayer(VideoAnalytics.EventTriggerType.BY_FLYOUT);
      }
    }
  }
}
