/*
 * Builds the video quality by connection Config from experiment parameters. getConfig delegates to
 * buildConfig, and getInstance returns a new instance on each call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class VideoQualityByConnectionExperiment
  implements QuickExperiment<VideoQualityByConnectionExperiment$Config>
{
  private static VideoQualityByConnectionExperiment createInstance(InjectorLike injector)
  {
    return new VideoQualityByConnectionExperiment();
  }

  public static VideoQualityByConnectionExperiment getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Override
  public VideoQualityByConnectionExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  @Inject
  public VideoQualityByConnectionExperiment() {}

  public VideoQualityByConnectionExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    // Both values are read as raw strings with an empty default and passed in key order:
    // use_low_bitrate first, then sd_min_connection_quality. No parsing or checking happens here.
    return new VideoQualityByConnectionExperiment$Config(parameters.getString("use_low_bitrate", ""), parameters.getString("sd_min_connection_quality", ""));
  }
}
