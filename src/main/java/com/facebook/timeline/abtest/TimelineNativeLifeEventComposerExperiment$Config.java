package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineNativeLifeEventComposerExperiment}. 
 */
@Immutable
public class TimelineNativeLifeEventComposerExperiment$Config {
  /** Whether life events are posted with the native composer. */
  public final boolean enabled;

  public TimelineNativeLifeEventComposerExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
