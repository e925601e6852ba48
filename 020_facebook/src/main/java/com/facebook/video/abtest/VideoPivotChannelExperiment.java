/*
 * Supplies the configuration for the pivot channel experiment. getConfig hands the framework's
 * parameters to buildConfig, which packs two boolean flags into a Config object. getInstance
 * ignores the injector and builds a fresh instance on every call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class VideoPivotChannelExperiment
  implements QuickExperiment<VideoPivotChannelExperiment$Config>
{
  private static VideoPivotChannelExperiment createInstance(InjectorLike injector)
  {
    return new VideoPivotChannelExperiment();
  }

  public static VideoPivotChannelExperiment getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Override
  public VideoPivotChannelExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  @Inject
  public VideoPivotChannelExperiment() {}

  public VideoPivotChannelExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    // Both keys are read with false passed as the default. The booleans are passed by position, so
    // their order must match the Config constructor: enabled first, then is_autoplay.
    return new VideoPivotChannelExperiment$Config(parameters.getBoolean("enabled", false), parameters.getBoolean("is_autoplay", false));
  }
}
