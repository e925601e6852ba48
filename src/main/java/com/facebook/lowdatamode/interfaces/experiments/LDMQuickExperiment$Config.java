package com.facebook.lowdatamode.interfaces.experiments;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LDMQuickExperiment$Config {
  public final int defaultLimit;
  public final boolean enabled;
  /**
   * The analytics batch size while low data mode is on.
   */
  public final int threshold;

  public LDMQuickExperiment$Config(int defaultLimit, boolean enabled, int threshold) {
    this.defaultLimit = defaultLimit;
    this.enabled = enabled;
    this.threshold = threshold;
  }
}
