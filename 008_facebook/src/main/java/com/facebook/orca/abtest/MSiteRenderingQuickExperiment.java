/*
 * Experiment that maps the boolean "use_msite" parameter into a Config. An absent parameter gives
 * false. Its name string is the one registered for this class in
 * MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class MSiteRenderingQuickExperiment
  implements QuickExperiment<MSiteRenderingQuickExperiment$Config>
{
  @Inject
  public MSiteRenderingQuickExperiment()
  {
  }

  private static MSiteRenderingQuickExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    return new MSiteRenderingQuickExperiment$Config(parameters.getBoolean("use_msite", false));
  }

  public final String getExperimentName()
  {
    return "android_messenger_low_memory_msite_rendering";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
