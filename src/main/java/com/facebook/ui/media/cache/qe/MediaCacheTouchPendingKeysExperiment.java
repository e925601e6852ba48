package com.facebook.ui.media.cache.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether the media cache touches the keys of pending images on disk. Off unless the group's
 * "enabled" parameter says otherwise.
 */
@Singleton
public class MediaCacheTouchPendingKeysExperiment
    implements QuickExperiment<MediaCacheTouchPendingKeysExperiment$Config> {

  @Override
  public MediaCacheTouchPendingKeysExperiment$Config getConfig(
      QuickExperimentParameters quickExperimentParameters) {
    return new MediaCacheTouchPendingKeysExperiment$Config(
        quickExperimentParameters.getBoolean("enabled", false));
  }
}
