package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineSeeFirstExperiment}. 
 */
@Immutable
public class TimelineSeeFirstExperiment$Config {
  /** Whether following a profile opens the sheet with the "see first" choice. */
  public final boolean followSheetEnabled;

  public TimelineSeeFirstExperiment$Config(boolean followSheetEnabled) {
    this.followSheetEnabled = followSheetEnabled;
  }
}
