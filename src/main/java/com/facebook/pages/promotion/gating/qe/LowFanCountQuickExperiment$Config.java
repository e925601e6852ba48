package com.facebook.pages.promotion.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether a page post that was never boosted gets the hint for pages with few fans.
 */
@Immutable
public class LowFanCountQuickExperiment$Config {
  public final boolean enabled;

  LowFanCountQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
