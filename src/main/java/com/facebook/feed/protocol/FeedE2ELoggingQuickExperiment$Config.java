/*
 * Holds three experiment values fixed at construction: whether to log, whether to add a stack
 * trace, and how many stack frames to keep.
 */
package com.facebook.feed.protocol;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class FeedE2ELoggingQuickExperiment$Config {
  public final boolean shouldLog;
  public final boolean includeStackTrace;
  public final int numStackFrames;

  FeedE2ELoggingQuickExperiment$Config(boolean shouldLog, boolean includeStackTrace, int numStackFrames) {
    this.shouldLog = shouldLog;
    this.includeStackTrace = includeStackTrace;
    this.numStackFrames = numStackFrames;
  }
}
