package com.facebook.lowdatamode.automatic;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "fb4a_automatic_low_data_mode" experiment: the download bandwidths (kbps) that split a
 * connection into very low, low and normal, and the image quality and prefetch level used in each
 * range. The parameter names are the keys the bandwidth event reports the config under.
 */
@Singleton
public class AutomaticLDMQuickExperiment implements QuickExperiment<AutomaticLDMQuickExperiment$Config> {

  @Inject
  public AutomaticLDMQuickExperiment() {
  }

  /**
   * Defaults leave everything off: no bandwidth counts as low (all bounds 0), image quality is
   * not adapted and nothing is logged.
   */
  @Override
  public AutomaticLDMQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new AutomaticLDMQuickExperiment$Config(
        parameters.getDouble("very_low_bandwidth", 0),
        parameters.getDouble("low_bandwidth", 0),
        parameters.getDouble("normal_bandwidth", 0),
        parameters.getBoolean("image_quality_enabled", false),
        parameters.getInt("image_quality_very_low_bandwidth", 0),
        parameters.getInt("image_quality_low_bandwidth", 0),
        parameters.getInt("image_quality_normal_bandwidth", 0),
        parameters.getInt("image_prefetch_very_low_bandwidth", 0),
        parameters.getInt("image_prefetch_low_bandwidth", 0),
        parameters.getInt("image_prefetch_normal_bandwidth", 0),
        parameters.getBoolean("logging_enabled", false),
        parameters.getLong("logging_interval", 0));
  }
}
