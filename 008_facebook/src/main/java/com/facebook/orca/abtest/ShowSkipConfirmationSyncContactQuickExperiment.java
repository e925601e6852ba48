/*
 * Experiment that reads the boolean "show_confirmation" parameter into a Config, with false as the
 * default when it is absent. getConfig delegates to parseConfig. Unlike its sibling experiments,
 * it has no static getInstance, and its name matches the one registered in
 * MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class ShowSkipConfirmationSyncContactQuickExperiment
  implements QuickExperiment<ShowSkipConfirmationSyncContactQuickExperiment$Config>
{
  @Inject
  public ShowSkipConfirmationSyncContactQuickExperiment()
  {
  }

  private static ShowSkipConfirmationSyncContactQuickExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    return new ShowSkipConfirmationSyncContactQuickExperiment$Config(parameters.getBoolean("show_confirmation", false));
  }

  public final String getExperimentName()
  {
    return "android_messenger_skip_confirmation";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
