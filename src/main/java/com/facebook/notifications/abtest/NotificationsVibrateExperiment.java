/*
 * Reads the group's "enabled" parameter into a NotificationsVibrateExperiment$Config. The
 * singleton is built by injection with an error reporter.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.errorreporting.FbErrorReporter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether tray notifications vibrate ("fb4a_vibrate"). On unless the group's "enabled" parameter
 * says otherwise.
 */
@Singleton
public class NotificationsVibrateExperiment
    implements QuickExperiment<NotificationsVibrateExperiment$Config> {
  private final FbErrorReporter errorReporter;

  @Inject
  public NotificationsVibrateExperiment(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  @Override
  public NotificationsVibrateExperiment$Config getConfig(
      QuickExperimentParameters quickExperimentParameters) {
    // Unlike most flags in this package, the default is true: a group without the parameter keeps
    // vibration on, and only an explicit false turns it off.
    return new NotificationsVibrateExperiment$Config(
        quickExperimentParameters.getBoolean("enabled", true));
  }
}
