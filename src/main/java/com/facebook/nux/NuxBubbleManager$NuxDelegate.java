package com.facebook.nux;

import com.facebook.interstitial.manager.InterstitialTrigger;

/**
 * The feature side of a NUX bubble: whether the bubble may be shown for a trigger, and the
 * records kept when it is shown, dismissed or its tip followed.
 */
public interface NuxBubbleManager$NuxDelegate {
  boolean isEligible(InterstitialTrigger trigger);

  void markShown();

  void markDismissed();

  void markCompleted();
}
