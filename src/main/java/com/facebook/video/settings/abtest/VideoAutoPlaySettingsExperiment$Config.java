package com.facebook.video.settings.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class VideoAutoPlaySettingsExperiment$Config {
  public final boolean enable;

  VideoAutoPlaySettingsExperiment$Config(boolean enable) {
    this.enable = enable;
  }
}
