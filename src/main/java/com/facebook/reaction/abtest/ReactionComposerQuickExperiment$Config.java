package com.facebook.reaction.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether reaction runs in the composer, whether a feed story may retrigger it, whether it runs
 * for timeline posts and shares, and its longest delay.
 */
@Immutable
public class ReactionComposerQuickExperiment$Config {
  public final boolean enabled;
  public final boolean feedRetriggerEnabled;
  public final boolean timelineEnabled;
  public final boolean shareEnabled;
  public final long maxDelay;

  ReactionComposerQuickExperiment$Config(
      boolean enabled,
      boolean feedRetriggerEnabled,
      boolean timelineEnabled,
      boolean shareEnabled,
      long maxDelay) {
    this.enabled = enabled;
    this.feedRetriggerEnabled = feedRetriggerEnabled;
    this.timelineEnabled = timelineEnabled;
    this.shareEnabled = shareEnabled;
    this.maxDelay = maxDelay;
  }
}
