package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The "notifications_prefetching_feedback" experiment: prefetching the feedback of notification
 * stories, off unless the group's "enable" parameter is set.
 */
public class NotificationsPrefetchingFeedbackExperiment implements QuickExperiment<NotificationsPrefetchingFeedbackExperiment$Config> {
  @Inject
  public NotificationsPrefetchingFeedbackExperiment() {
  }

  @Override
  public NotificationsPrefetchingFeedbackExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new NotificationsPrefetchingFeedbackExperiment$Config(parameters.getBoolean("enable", false));
  }
}
