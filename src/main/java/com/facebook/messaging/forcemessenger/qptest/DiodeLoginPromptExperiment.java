package com.facebook.messaging.forcemessenger.qptest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * Whether signing in shows the prompt to move to the Messenger app. Its name must match the "android_diode_login_prompt" entry of ForceMessengerQuickExperimentSpecHolder; an absent
 * parameter reads as false.
 */
public class DiodeLoginPromptExperiment implements QuickExperiment<Boolean> {

  public static DiodeLoginPromptExperiment create() {
    return new DiodeLoginPromptExperiment();
  }

  public final String getName() {
    return "android_diode_login_prompt";
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return parameters.getBoolean("show_login_prompt", false);
  }
}
