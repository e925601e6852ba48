package com.facebook.config.background.impl;

import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;

/**
 * The configuration module for the Configuration background library.
 */
public class ConfigBackgroundModule extends AbstractLibraryModule {
  protected final void configure() {
    installAutoBindings();
  }

  @Override
  public final void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);

    BlueServiceRegistry serviceRegistry = (BlueServiceRegistry) BlueServiceRegistry.getInstance(
        injector);
    // The base registration runs first. Operations of type "configuration" then run on
    // ConfigBackgroundQueue.
    serviceRegistry.register("configuration", ConfigBackgroundQueue.class);
  }

  /**
   * Bound as the ConfigRefreshInterval value: 60 min × 60 s × 1000 ms = 3600000.
   */
  @ConfigRefreshInterval
  static Long getConfigRefreshIntervalMs() {
    // 1 hour in milliseconds.
    return 3600000L;
  }
}
