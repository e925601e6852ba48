package com.facebook.reaction.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Whether reaction runs in the composer opened by an external share and in the platform
 * composer, its longest delay, and how its sessions show their units.
 */
@Immutable
public class ReactionExternalShareQuickExperiment$Config {
  public final boolean externalComposerEnabled;
  public final boolean platformComposerEnabled;
  public final long maxDelay;
  @Nullable public final String sessionSetting;

  ReactionExternalShareQuickExperiment$Config(
      boolean externalComposerEnabled,
      boolean platformComposerEnabled,
      long maxDelay,
      @Nullable String sessionSetting) {
    this.externalComposerEnabled = externalComposerEnabled;
    this.platformComposerEnabled = platformComposerEnabled;
    this.maxDelay = maxDelay;
    this.sessionSetting = sessionSetting;
  }
}
