package com.facebook.orca.notify.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Quick experiment "android_messenger_new_message_notification_reping_interval": how long after a
 * new message notification a further message of the thread may notify again.
 */
public class NewMessageNotificationRenotifyIntervalExperiment
    implements QuickExperiment<NewMessageNotificationRenotifyIntervalExperiment$Config> {

  @Inject
  public NewMessageNotificationRenotifyIntervalExperiment() {
  }

  public static NewMessageNotificationRenotifyIntervalExperiment getInstance() {
    return new NewMessageNotificationRenotifyIntervalExperiment();
  }

  public final String getExperimentName() {
    return "android_messenger_new_message_notification_reping_interval";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // An absent interval (0) leaves every new message free to notify.
    return new NewMessageNotificationRenotifyIntervalExperiment$Config(
        parameters.getLong("interval_ms", 0L));
  }
}
