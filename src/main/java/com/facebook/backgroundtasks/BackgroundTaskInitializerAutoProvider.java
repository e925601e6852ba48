/*
 * Builds the background task initializer from the injector: the runner, every task added to the
 * BackgroundTask set, and the thread work logger.
 */
package com.facebook.backgroundtasks;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.AbstractProvider;

public final class BackgroundTaskInitializerAutoProvider
    extends AbstractProvider<BackgroundTaskInitializer> {
  @Override
  public BackgroundTaskInitializer get() {
    return new BackgroundTaskInitializer(
        getInstance(RadioBasedBackgroundTaskRunner.class),
        getSet(BackgroundTask.class),
        getInstance(ThreadWorkLogger.class));
  }
}
