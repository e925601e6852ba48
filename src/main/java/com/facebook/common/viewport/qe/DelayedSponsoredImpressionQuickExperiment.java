package com.facebook.common.viewport.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment that logs a sponsored story's impression only after the story stayed in the
 * viewport for a while. Parameters: {@code enabled} (default false) and {@code delay_ms} (default
 * {@link #DEFAULT_DELAY_MS}).
 */
@Singleton
public class DelayedSponsoredImpressionQuickExperiment
    implements QuickExperiment<DelayedSponsoredImpressionQuickExperiment.Config> {
  public static final long DEFAULT_DELAY_MS = 1000;

  private static DelayedSponsoredImpressionQuickExperiment sInstance;

  /** The experiment's values for this user. */
  public static class Config {
    private final boolean mEnabled;
    private final long mDelayMs;

    public Config(boolean enabled, long delayMs) {
      this.mEnabled = enabled;
      this.mDelayMs = delayMs;
    }

    public boolean isEnabled() {
      return mEnabled;
    }

    public long getDelayMs() {
      return mDelayMs;
    }
  }

  @Inject
  public DelayedSponsoredImpressionQuickExperiment() {
  }

  public static synchronized DelayedSponsoredImpressionQuickExperiment getInstance(
      @Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new DelayedSponsoredImpressionQuickExperiment();
    }
    return sInstance;
  }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    long delay = parameters.getLong("delay_ms", DEFAULT_DELAY_MS);
    return new Config(parameters.getBoolean("enabled", false), Math.max(0, delay));
  }
}
