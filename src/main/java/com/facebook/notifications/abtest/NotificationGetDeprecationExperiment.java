package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether the deprecated notifications fetch is turned off. Off unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class NotificationGetDeprecationExperiment implements QuickExperiment<NotificationGetDeprecationExperiment$Config> {

  @Override
  public NotificationGetDeprecationExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return new NotificationGetDeprecationExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
  }

  public final String getName() {
    return "android_notification_get_deprecation_january";
  }
}
