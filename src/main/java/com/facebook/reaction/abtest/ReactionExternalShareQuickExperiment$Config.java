package com.facebook.reaction.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether reaction runs in the composer opened by an external share and in the platform
 * composer, and its longest delay.
 */
@Immutable
public class ReactionExternalShareQuickExperiment$Config {
  public final boolean externalComposerEnabled;
  public final boolean platformComposerEnabled;
  public final long maxDelay;

  ReactionExternalShareQuickExperiment$Config(
      boolean externalComposerEnabled, boolean platformComposerEnabled, long maxDelay) {
    this.externalComposerEnabled = externalComposerEnabled;
    this.platformComposerEnabled = platformComposerEnabled;
    this.maxDelay = maxDelay;
  }
}
