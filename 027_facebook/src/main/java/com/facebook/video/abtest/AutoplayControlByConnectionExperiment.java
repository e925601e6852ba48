/*
 * Defines the experiment video_android_autoplay_control_by_connection. Its config carries only the
 * raw autoplay_min_connection_quality string, unparsed, or "disable" when the parameter is absent.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class AutoplayControlByConnectionExperiment implements QuickExperiment<AutoplayControlByConnectionExperiment$Config> {
  public String getName() {
    return "video_android_autoplay_control_by_connection";
  }

  @Override
  public AutoplayControlByConnectionExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new AutoplayControlByConnectionExperiment$Config(
        parameters.getString("autoplay_min_connection_quality", "disable")
    );
  }

  /**
   * Returns a new object on every call instead of a cached one. The class has no fields, so
   * instances are interchangeable.
   */
  public static AutoplayControlByConnectionExperiment getInstance() {
    return create();
  }

  private static AutoplayControlByConnectionExperiment create() {
    return new AutoplayControlByConnectionExperiment();
  }

  @Inject
  public AutoplayControlByConnectionExperiment() {
  }
}
