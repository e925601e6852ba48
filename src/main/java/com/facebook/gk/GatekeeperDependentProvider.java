package com.facebook.gk;

import javax.inject.Provider;

/**
 * Picks one of two implementations by a gatekeeper value.
 */
public class GatekeeperDependentProvider {

  /**
   * The enabled provider's value when the gatekeeper is true, the disabled one's otherwise
   * (null counts as false).
   */
  public static <T> T select(
      Boolean gatekeeperValue,
      Provider<? extends T> enabledProvider,
      Provider<? extends T> disabledProvider) {
    return Boolean.TRUE.equals(gatekeeperValue) ? enabledProvider.get() : disabledProvider.get();
  }
}
