package com.facebook.messaging.forcemessenger.qptest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * Whether messages stay unseen in the app, so the Messenger app clears them. Its name must match the "fbandroid_diode_unseen_test" entry of ForceMessengerQuickExperimentSpecHolder; an absent
 * parameter reads as false.
 */
public class DiodeDisableUnseenClearingExperiment implements QuickExperiment<Boolean> {

  public static DiodeDisableUnseenClearingExperiment create() {
    return new DiodeDisableUnseenClearingExperiment();
  }

  public final String getName() {
    return "fbandroid_diode_unseen_test";
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return parameters.getBoolean("disable_unseen_clearing", false);
  }
}
