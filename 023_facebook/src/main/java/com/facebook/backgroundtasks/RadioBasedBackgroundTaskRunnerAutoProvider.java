/*
 * Supplies RadioBasedBackgroundTaskRunner instances through a raw AbstractProvider, so get returns
 * Object and create casts each lookup: the ScheduledExecutorService bound with ForUiThreadWakeup,
 * the FbNetworkManager and the Clock, passed in that order.
 */
package com.facebook.backgroundtasks;

import com.facebook.common.executors.ForUiThreadWakeup;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ScheduledExecutorService;

public final class RadioBasedBackgroundTaskRunnerAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return create();
  }

  public RadioBasedBackgroundTaskRunner create() {
    return new RadioBasedBackgroundTaskRunner((ScheduledExecutorService) getInstanceWithAnnotation(ScheduledExecutorService.class, ForUiThreadWakeup.class), (FbNetworkManager) getInstance(FbNetworkManager.class), (Clock) getInstance(Clock.class));
  }
}
