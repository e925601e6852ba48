/*
 * Binds FbDataConnectionManager and NetworkMonitor to providers that return each class's lazily
 * made single instance, so injected users and direct getInstance callers share one object.
 */
package com.facebook.common.network;

import com.facebook.common.hardware.HardwareModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link FbDataConnectionManager} and {@link NetworkMonitor}.
 */
public class NetworkModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(HardwareModule.class);
    bind(FbDataConnectionManager.class).toProvider(
        new AbstractProvider<FbDataConnectionManager>() {
          @Override
          public FbDataConnectionManager get() {
            // The anonymous provider is passed as the injector that getInstance reads its
            // dependencies from.
            return FbDataConnectionManager.getInstance(this);
          }
        });
    bind(NetworkMonitor.class).toProvider(new AbstractProvider<NetworkMonitor>() {
      @Override
      public NetworkMonitor get() {
        return NetworkMonitor.getInstance(this);
      }
    });
  }
}
