/*
 * Builds a ConfigurationBackgroundTask from the injector. It passes a provider, not a value, for
 * the refresh interval bound under ConfigRefreshInterval, so the task reads the current interval
 * on each shouldRun. The other arguments are single instances.
 */
package com.facebook.config.background.impl;

import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeController;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

/**
 * Provider for {@link ConfigurationBackgroundTask}.
 */
public final class ConfigurationBackgroundTaskAutoProvider extends AbstractProvider<ConfigurationBackgroundTask> {
  @Override
  public ConfigurationBackgroundTask get() {
    return createInstance();
  }

  public ConfigurationBackgroundTask createInstance() {
    return new ConfigurationBackgroundTask((getInstance(FbSharedPreferences.class)), (getInstance(BlueServiceOperationFactory.class)), getProviderWithAnnotation(Long.class, ConfigRefreshInterval.class), (getInstance(Clock.class)), (getInstance(BackgroundTaskIntervalQeController.class)));
  }
}
