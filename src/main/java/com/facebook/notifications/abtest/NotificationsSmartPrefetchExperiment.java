/*
 * Turns the group's parameters into a NotificationsSmartPrefetchExperiment$Config holding a single
 * flag, and getName returns the fixed experiment name. The class keeps no state, so one shared
 * instance can answer every call.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether notification stories are prefetched selectively. Off unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class NotificationsSmartPrefetchExperiment implements QuickExperiment<NotificationsSmartPrefetchExperiment$Config> {

  @Override
  public NotificationsSmartPrefetchExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    // A missing "enabled" parameter gives false, which keeps selective prefetch off.
    return new NotificationsSmartPrefetchExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
  }

  public final String getName() {
    return "android_notifications_smart_prefetch";
  }
}
