/*
 * Experiment that reads the boolean "enabled" parameter into a Config, with false as the default
 * when it is absent. getConfig delegates to parseConfig. getInstance returns a new object on each
 * call, and the experiment name matches the one registered in
 * MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class MessengerLgAppIconBadgingExperiment
  implements QuickExperiment<MessengerLgAppIconBadgingExperiment$Config>
{
  @Inject
  public MessengerLgAppIconBadgingExperiment()
  {
  }

  private static MessengerLgAppIconBadgingExperiment create()
  {
    return new MessengerLgAppIconBadgingExperiment();
  }

  private static MessengerLgAppIconBadgingExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    return new MessengerLgAppIconBadgingExperiment$Config(parameters.getBoolean("enabled", false));
  }

  public static MessengerLgAppIconBadgingExperiment getInstance()
  {
    return create();
  }

  public final String getExperimentName()
  {
    return "android_messenger_app_icon_badging_lg";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
