package com.facebook.messaging.forcemessenger.qptest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * Whether the app hides message previews, so they are read in the Messenger app. Its name must match the "fbandroid_diode_hide_messages" entry of ForceMessengerQuickExperimentSpecHolder; an absent
 * parameter reads as false.
 */
public class DiodeDisableMessagePreviewQuickExperiment implements QuickExperiment<Boolean> {

  public static DiodeDisableMessagePreviewQuickExperiment create() {
    return new DiodeDisableMessagePreviewQuickExperiment();
  }

  public final String getName() {
    return "fbandroid_diode_hide_messages";
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return parameters.getBoolean("hide_message_preview", false);
  }
}
