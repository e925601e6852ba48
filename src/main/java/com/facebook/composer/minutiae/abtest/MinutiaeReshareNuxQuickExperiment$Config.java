package com.facebook.composer.minutiae.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * { enabled:boolean, tooltip_text:string, experiment_group:string }: whether the minutiae tip
 * shows on a reshare, the tip's text, and the group name it is logged under.
 */
@Immutable
public class MinutiaeReshareNuxQuickExperiment$Config {
  public final boolean enabled;
  @Nullable public final String tooltipText;
  @Nullable public final String experimentGroup;

  public MinutiaeReshareNuxQuickExperiment$Config(
      boolean enabled, @Nullable String tooltipText, @Nullable String experimentGroup) {
    this.enabled = enabled;
    this.tooltipText = tooltipText;
    this.experimentGroup = experimentGroup;
  }
}
