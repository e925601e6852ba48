/*
 * Supplies the PlatformAppHttpConfig by asking the injector for that class's binding. get resolves
 * an instance at once, while getProvider returns the injector's own provider, so resolution waits
 * until that provider's get.
 */
package com.facebook.config.server;

import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Supplies the PlatformAppHttpConfig that FbHttpModule binds.
 */
public final class PlatformAppHttpConfigMethodAutoProvider
    extends AbstractProvider<PlatformAppHttpConfig> {
  @Override
  public PlatformAppHttpConfig get() {
    return getInstance(PlatformAppHttpConfig.class);
  }

  public static Provider<PlatformAppHttpConfig> getProvider(InjectorLike injector) {
    return injector.getProvider(PlatformAppHttpConfig.class);
  }
}
