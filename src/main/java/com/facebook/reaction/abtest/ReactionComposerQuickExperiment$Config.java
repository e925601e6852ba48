package com.facebook.reaction.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Whether reaction runs in the composer, whether a feed story may retrigger it, whether it runs
 * for timeline posts and shares, its longest delay, how its sessions show their units, whether
 * the gated and the remaining (not always enabled) surfaces run, and how old a retrigger's cached
 * units may be (seconds).
 */
@Immutable
public class ReactionComposerQuickExperiment$Config {
  public final boolean enabled;
  public final boolean feedRetriggerEnabled;
  public final boolean timelineEnabled;
  public final boolean shareEnabled;
  public final long maxDelay;
  @Nullable public final String sessionSetting;
  public final boolean gatedSurfacesEnabled;
  public final boolean remainingSurfacesEnabled;
  public final long retriggerMaxCacheAge;

  ReactionComposerQuickExperiment$Config(
      boolean enabled,
      boolean feedRetriggerEnabled,
      boolean timelineEnabled,
      boolean shareEnabled,
      long maxDelay,
      @Nullable String sessionSetting,
      boolean gatedSurfacesEnabled,
      boolean remainingSurfacesEnabled,
      long retriggerMaxCacheAge) {
    this.enabled = enabled;
    this.feedRetriggerEnabled = feedRetriggerEnabled;
    this.timelineEnabled = timelineEnabled;
    this.shareEnabled = shareEnabled;
    this.maxDelay = maxDelay;
    this.sessionSetting = sessionSetting;
    this.gatedSurfacesEnabled = gatedSurfacesEnabled;
    this.remainingSurfacesEnabled = remainingSurfacesEnabled;
    this.retriggerMaxCacheAge = retriggerMaxCacheAge;
  }
}
