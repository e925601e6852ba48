package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The "notification_list_load_perf" experiment: the faster notifications list load,
 * off unless the group's "enable" parameter is set.
 */
public class NotificationsListLoadPerfExperiment implements QuickExperiment<NotificationsListLoadPerfExperiment$Config> {
  @Inject
  public NotificationsListLoadPerfExperiment() {
  }

  @Override
  public NotificationsListLoadPerfExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new NotificationsListLoadPerfExperiment$Config(parameters.getBoolean("enable", false));
  }
}
