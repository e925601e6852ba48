package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "fb4a_underwood" experiment: whether the composer shows its media attachments in the
 * underwood layout, and how.
 */
@Singleton
public class UnderwoodQuickExperiment implements QuickExperiment<UnderwoodQuickExperiment$Config> {

  @Inject
  public UnderwoodQuickExperiment() {
  }

  /**
   * Everything is off by default: no underwood, no reordering, no compact mode, no limit, no
   * "more" label.
   */
  @Override
  public UnderwoodQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new UnderwoodQuickExperiment$Config(
        parameters.getBoolean("enabled", false),
        UnderwoodQuickExperiment$AutoOrderPolicy.fromString(
            parameters.getString("auto_order_policy", null)),
        parameters.getBoolean("compact_mode", false),
        parameters.getInt("limit", 0),
        parameters.getBoolean("flag_enabled", false),
        parameters.getBoolean("hint_shown", false),
        parameters.getBoolean("more_text", false),
        parameters.getBoolean("more_text_any_orientation", false),
        parameters.getBoolean("thumbnail_cache", false));
  }
}
