/*
 * Experiment that reads two boolean parameters into a Config through parseConfig, which getConfig
 * calls. getInstance returns a new object on each call, and the experiment name matches the one
 * registered in MessagesQuickExperimentSpecificationHolder.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class ShareToFacebookQuickExperiment
  implements QuickExperiment<ShareToFacebookQuickExperiment$Config>
{
  @Inject
  public ShareToFacebookQuickExperiment()
  {
  }

  private static ShareToFacebookQuickExperiment create()
  {
    return new ShareToFacebookQuickExperiment();
  }

  private static ShareToFacebookQuickExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    // Both "share_photo_to_fb" and "gutter_menu" fall back to false when absent, so an empty
    // parameter set gives a Config with both flags off.
    return new ShareToFacebookQuickExperiment$Config(parameters.getBoolean("share_photo_to_fb", false), parameters.getBoolean("gutter_menu", false), (byte) 0);
  }

  public static ShareToFacebookQuickExperiment getInstance()
  {
    return create();
  }

  public final String getExperimentName()
  {
    return "android_messenger_share_photos_2015_04_09";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
