/*
 * Experiment that reads the boolean "is_hole_check_disabled" parameter into a Config. getConfig
 * delegates to parseConfig, and getInstance returns a new object on each call. The experiment name
 * matches the one registered in MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class StitchInMessagesHoleCheckDisabledExperiment
  implements QuickExperiment<StitchInMessagesHoleCheckDisabledExperiment$Config>
{
  @Inject
  public StitchInMessagesHoleCheckDisabledExperiment()
  {
  }

  private static StitchInMessagesHoleCheckDisabledExperiment create()
  {
    return new StitchInMessagesHoleCheckDisabledExperiment();
  }

  private static StitchInMessagesHoleCheckDisabledExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    // An absent parameter gives false, so the Config reports the hole check as not disabled unless
    // the experiment sets the parameter to true.
    return new StitchInMessagesHoleCheckDisabledExperiment$Config(parameters.getBoolean("is_hole_check_disabled", false));
  }

  public static StitchInMessagesHoleCheckDisabledExperiment getInstance()
  {
    return create();
  }

  public final String getExperimentName()
  {
    return "android_messenger_stitch_in_messages_hole_check_disabled";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
