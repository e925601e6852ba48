package com.facebook.photos.adaptiveimagequality.experiment;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * The config that every adaptive image quality experiment gives: whether the user is in it,
 * whether adaptive quality is on, whether the network quality is checked first, and the name of
 * the image quality to use.
 */
public abstract class BaseAdaptiveImageQualityQuickExperiment
    implements QuickExperiment<BaseAdaptiveImageQualityQuickExperiment.Config> {

  /** The group's values. */
  public static class Config {
    public final boolean active;
    public final boolean enabled;
    public final boolean checkNetwork;
    /** An ImageQuality name; one that names none means no quality. */
    public final String quality;

    public Config(boolean active, boolean enabled, boolean checkNetwork, String quality) {
      this.active = active;
      this.enabled = enabled;
      this.checkNetwork = checkNetwork;
      this.quality = quality;
    }
  }

  /** Every value the parameters lack is off, and the quality then names none. */
  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("active", false),
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("check_network", false),
        parameters.getString("quality", ""));
  }
}
