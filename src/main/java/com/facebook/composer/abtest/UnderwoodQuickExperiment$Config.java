package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class UnderwoodQuickExperiment$Config {
  public final boolean enabled;
  public final UnderwoodQuickExperiment$AutoOrderPolicy autoOrderPolicy;
  public final boolean compactMode;
  public final int limit;
  public final boolean flagEnabled;

  public UnderwoodQuickExperiment$Config(
      boolean enabled,
      UnderwoodQuickExperiment$AutoOrderPolicy autoOrderPolicy,
      boolean compactMode,
      int limit,
      boolean flagEnabled) {
    this.enabled = enabled;
    this.autoOrderPolicy = autoOrderPolicy;
    this.compactMode = compactMode;
    this.limit = limit;
    this.flagEnabled = flagEnabled;
  }
}
