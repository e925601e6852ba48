/*
 * Fills a PlatformService with every handler bound to PlatformServiceHandler. Any two instances of
 * this class compare equal, so they count as a single component binding.
 */
package com.facebook.platform.common.service;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component binding of {@link PlatformService}: hands it the bound PlatformServiceHandlers.
 */
public final class PlatformServiceAutoProvider extends AbstractComponentProvider<PlatformService> {
  @Override
  public void injectComponent(PlatformService instance) {
    // PlatformService keys handlers by message type, so when two handlers share a type, the one
    // iterated later replaces the first.
    instance.injectDependencies(getSet(PlatformServiceHandler.class));
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof PlatformServiceAutoProvider;
  }

  /**
   * The hash comes from the class alone, which keeps it consistent with equals.
   */
  @Override
  public int hashCode() {
    return PlatformServiceAutoProvider.class.hashCode();
  }
}
