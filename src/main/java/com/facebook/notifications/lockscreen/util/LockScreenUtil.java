/*
 * Answers whether a tray notification goes to the lock screen by asking QuickExperimentController
 * for the experiment's config on each call. Both dependencies come from injection.
 */
package com.facebook.notifications.lockscreen.util;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.abtest.LockScreenNotificationExperiment;
import com.facebook.notifications.abtest.LockScreenNotificationExperiment$Config;
import com.facebook.notifications.model.SystemTrayNotification;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether a system tray notification is also shown on the lock screen, from the lock
 * screen notification experiment.
 */
@Singleton
public class LockScreenUtil {
  private final QuickExperimentController quickExperimentController;
  private final LockScreenNotificationExperiment lockScreenExperiment;

  @Inject
  public LockScreenUtil(
      QuickExperimentController quickExperimentController,
      LockScreenNotificationExperiment lockScreenExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.lockScreenExperiment = lockScreenExperiment;
  }

  /**
   * Returns the injector's shared instance.
   */
  public static LockScreenUtil getInstance(InjectorLike injector) {
    return injector.getInstance(LockScreenUtil.class);
  }

  /**
   * True when the lock screen notification experiment shows notifications there.
   */
  public boolean shouldShowOnLockScreen(@Nullable SystemTrayNotification notification) {
    // A null notification is never shown there, whatever the experiment says.
    if (notification == null) {
      return false;
    }
    // Every non-null notification gets the same answer, since only the config is read, and a null
    // config counts as disabled.
    LockScreenNotificationExperiment$Config config =
        quickExperimentController.getConfig(lockScreenExperiment);
    return config != null && config.isLockScreenNotificationEnabled();
  }
}
