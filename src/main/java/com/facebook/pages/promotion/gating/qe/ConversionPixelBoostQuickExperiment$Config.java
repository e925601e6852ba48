package com.facebook.pages.promotion.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the boost screen offers the conversion pixel picker.
 */
@Immutable
public class ConversionPixelBoostQuickExperiment$Config {
  private final boolean enabled;

  ConversionPixelBoostQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
