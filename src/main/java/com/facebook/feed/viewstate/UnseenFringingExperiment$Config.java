package com.facebook.feed.viewstate;

import javax.annotation.concurrent.Immutable;

/**
 * The unseen story fringing settings: whether it is on, how long the fade of a story's unseen
 * background takes (ms), and when a story counts as seen.
 */
@Immutable
public class UnseenFringingExperiment$Config {
  public final boolean enabled;
  public final int fadeAnimationDuration;
  public final UnseenFringingExperiment$UpdateStyle updateStyle;

  UnseenFringingExperiment$Config(
      boolean enabled,
      int fadeAnimationDuration,
      UnseenFringingExperiment$UpdateStyle updateStyle) {
    this.enabled = enabled;
    this.fadeAnimationDuration = fadeAnimationDuration;
    this.updateStyle = updateStyle;
  }
}
