/*
 * Reads the immediate retry limit and the list of delays from the group's parameters; the delays
 * arrive as one comma-separated string of whole seconds.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The timing of immediate upload retries: "retryLimit" tries, waiting the comma-separated seconds
 * of "retryDelays" before each.
 */
@Singleton
public class ImmediateRetryTimingQuickExperiment
    implements QuickExperiment<ImmediateRetryTimingQuickExperiment$Config> {
  private static final String DEFAULT_DELAYS = "2,4,8,16,32";

  @Inject
  public ImmediateRetryTimingQuickExperiment() {
  }

  @Override
  public ImmediateRetryTimingQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new ImmediateRetryTimingQuickExperiment$Config(
        parameters.getInt("retryLimit", 5),
        parseDelays(parameters.getString("retryDelays", DEFAULT_DELAYS)));
  }

  private static int[] parseDelays(String delays) {
    // split drops trailing empty parts, so "2,4," parses as 2 and 4.
    String[] parts = delays.split(",");
    int[] seconds = new int[parts.length];
    try {
      for (int i = 0; i < parts.length; i++) {
        seconds[i] = Integer.parseInt(parts[i].trim());
      }
    } catch (NumberFormatException e) {
      // Any part that is not an integer, such as "x" in "2,x,8", the empty middle of "2,,8", or a
      // wholly empty string, discards the list and gives the default 2,4,8,16,32.
      return parseDelays(DEFAULT_DELAYS);
    }
    return seconds;
  }
}
