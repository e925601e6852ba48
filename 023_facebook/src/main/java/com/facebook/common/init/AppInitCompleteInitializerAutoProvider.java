/*
 * Injection provider that creates a new app-init-complete initializer from the injected app init
 * lock on each get call.
 */
package com.facebook.common.init;

import com.facebook.inject.AbstractProvider;

public final class AppInitCompleteInitializerAutoProvider extends AbstractProvider<AppInitCompleteInitializer> {
  @Override
  public AppInitCompleteInitializer get() {
    return createInitializer();
  }

  public AppInitCompleteInitializer createInitializer() {
    return new AppInitCompleteInitializer(
      getInstance(AppInitLock.class)
    );
  }
}
