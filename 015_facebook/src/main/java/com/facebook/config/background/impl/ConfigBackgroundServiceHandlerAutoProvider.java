/*
 * Builds a ConfigBackgroundServiceHandler by pulling each constructor argument from the injector.
 * It takes single instances of the batch runner, shared preferences, clock and runner params, plus
 * the full bound set of configuration components.
 */
package com.facebook.config.background.impl;

import com.facebook.common.time.Clock;
import com.facebook.config.background.ConfigurationComponent;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

/**
 * Provider for {@link ConfigBackgroundServiceHandler}.
 */
public final class ConfigBackgroundServiceHandlerAutoProvider extends AbstractProvider<ConfigBackgroundServiceHandler> {
  @Override
  public ConfigBackgroundServiceHandler get() {
    // Each call makes a new handler, and nothing is cached here.
    return createInstance();
  }

  public ConfigBackgroundServiceHandler createInstance() {
    return new ConfigBackgroundServiceHandler((getInstance(BatchComponentRunner.class)), getSet(ConfigurationComponent.class), (getInstance(FbSharedPreferences.class)), (getInstance(Clock.class)), (getInstance(ApiMethodRunnerParams.class)));
  }
}
