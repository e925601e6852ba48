package com.facebook.video.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Whether the autoplay setting is migrated; the experiment name is null when none was sent.
 */
@Immutable
public class AutoplaySettingsMigrationExperiment$Config {
  public final boolean migration;
  @Nullable public final String experimentName;

  public AutoplaySettingsMigrationExperiment$Config(boolean migration, @Nullable String experimentName) {
    this.migration = migration;
    this.experimentName = experimentName;
  }
}
