/*
 * Builds a LockScreenUtil from the experiment controller and the lock screen experiment fetched
 * from the injector, making a new one on each get call.
 */
package com.facebook.notifications.lockscreen.util;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.abtest.LockScreenNotificationExperiment;

public final class LockScreenUtilAutoProvider extends AbstractProvider<LockScreenUtil> {
  @Override
  public LockScreenUtil get() {
    return new LockScreenUtil(
        getInstance(QuickExperimentController.class),
        getInstance(LockScreenNotificationExperiment.class));
  }
}
