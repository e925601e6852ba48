/*
 * Defines the experiment android_video_autoplay_settings_migration. getConfig reads the migration
 * flag (false when absent) and experiment_name (null when absent) into its config, and instances
 * come only from the injectable constructor.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class AutoplaySettingsMigrationExperiment implements QuickExperiment<AutoplaySettingsMigrationExperiment$Config> {
  public String getName() {
    return "android_video_autoplay_settings_migration";
  }

  @Override
  public AutoplaySettingsMigrationExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new AutoplaySettingsMigrationExperiment$Config(
      parameters.getBoolean("migration", false),
      parameters.getString("experiment_name", null)
    );
  }

  @Inject
  public AutoplaySettingsMigrationExperiment() {
  }
}
