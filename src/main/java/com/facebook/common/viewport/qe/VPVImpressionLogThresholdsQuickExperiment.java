package com.facebook.common.viewport.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment on how much of a feed item may be hidden (as a percent of the list's height)
 * before a viewport impression (VPV) is no longer counted. Parameters: {@code enabled} (default
 * false) and {@code threshold_percent} (default {@link #DEFAULT_THRESHOLD_PERCENT}).
 */
@Singleton
public class VPVImpressionLogThresholdsQuickExperiment
    implements QuickExperiment<VPVImpressionLogThresholdsQuickExperiment.Config> {
  public static final int DEFAULT_THRESHOLD_PERCENT = 25;

  private static VPVImpressionLogThresholdsQuickExperiment sInstance;

  /** The experiment's values for this user. */
  public static class Config {
    public final boolean enabled;
    public final int thresholdPercent;

    public Config(boolean enabled, int thresholdPercent) {
      this.enabled = enabled;
      this.thresholdPercent = thresholdPercent;
    }
  }

  @Inject
  public VPVImpressionLogThresholdsQuickExperiment() {
  }

  public static synchronized VPVImpressionLogThresholdsQuickExperiment getInstance(
      @Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new VPVImpressionLogThresholdsQuickExperiment();
    }
    return sInstance;
  }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    int percent = parameters.getInt("threshold_percent", DEFAULT_THRESHOLD_PERCENT);
    // A percent outside 0..100 would hide every item or none; clamp it.
    percent = Math.max(0, Math.min(100, percent));
    return new Config(parameters.getBoolean("enabled", false), percent);
  }
}
