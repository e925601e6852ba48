/*
 * Experiment that reads the boolean "is_optimistic_send_enabled" parameter into a Config, with
 * false as the default when it is absent. getConfig delegates to parseConfig. getInstance returns
 * a new object on each call, and the name matches the one registered in
 * MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class OptimisticSendExperiment
  implements QuickExperiment<OptimisticSendExperiment$Config>
{
  @Inject
  public OptimisticSendExperiment()
  {
  }

  private static OptimisticSendExperiment create()
  {
    return new OptimisticSendExperiment();
  }

  private static OptimisticSendExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    return new OptimisticSendExperiment$Config(parameters.getBoolean("is_optimistic_send_enabled", false));
  }

  public static OptimisticSendExperiment getInstance()
  {
    return create();
  }

  public final String getExperimentName()
  {
    return "android_messenger_optimistic_rendering";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
