/*
 * Reads the lock-screen experiment's parameters into an immutable
 * LockScreenNotificationExperiment$Config; getConfig is the untyped entry point and forwards to
 * parseConfig.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LockScreenNotificationExperiment implements QuickExperiment<LockScreenNotificationExperiment$Config> {
  public Object getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  @Inject
  public LockScreenNotificationExperiment() {
  }

  public LockScreenNotificationExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // Both string settings default to "none", which the config treats as off, while turn_on_screen
    // defaults to true.
    String lockScreenSetting = parameters.getString("show_on_lockscreen", "none");
    String optInNuxSetting = parameters.getString("show_nux", "none");
    boolean shouldTurnOnScreen = parameters.getBoolean("turn_on_screen", true);
    return new LockScreenNotificationExperiment$Config(lockScreenSetting, optInNuxSetting, shouldTurnOnScreen);
  }
}
