/*
 * Wires the configuration background library into dependency injection: auto bindings, the service
 * handler bound for ConfigBackgroundQueue, and ConfigurationBackgroundTask added to the
 * BackgroundTask set. Once the injector is ready it registers the fetch-configuration operation
 * type with the service registry, and it supplies the refresh interval.
 */
package com.facebook.config.background.impl;

import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;

/**
 * The configuration module for the Configuration background library.
 */
public class ConfigBackgroundModule extends AbstractLibraryModule {
  protected final void configure() {
    installAutoBindings();
    bind(BlueServiceHandler.class).annotatedWith(ConfigBackgroundQueue.class)
        .to(ConfigBackgroundServiceHandler.class);
    bindMulti(BackgroundTask.class).add(ConfigurationBackgroundTask.class);
  }

  @Override
  public final void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);

    BlueServiceRegistry serviceRegistry = BlueServiceRegistry.getInstance(
        injector);
    // The base registration runs first. FETCH_CONFIGURATION ("fetch_configuration") then runs on
    // ConfigBackgroundQueue.
    serviceRegistry.register(ConfigBackgroundOperationTypes.FETCH_CONFIGURATION, ConfigBackgroundQueue.class);
  }

  /**
   * Supplies the value qualified by ConfigRefreshInterval; 60 × 60 × 1000 gives 3,600,000.
   */
  @ConfigRefreshInterval
  static Long getConfigRefreshIntervalMs() {
    // 1 hour in milliseconds.
    return 3600000L;
  }
}
