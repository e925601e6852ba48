package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether back from a permalink opened by a push goes to the notifications list. Off unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class NotificationPushPermalinkBackExperiment implements QuickExperiment<NotificationPushPermalinkBackExperiment$Config> {

  @Override
  public NotificationPushPermalinkBackExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return new NotificationPushPermalinkBackExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
  }

  public final String getName() {
    return "android_notifications_push_permalink_back";
  }
}
