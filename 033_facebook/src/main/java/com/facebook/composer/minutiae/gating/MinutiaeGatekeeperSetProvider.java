/*
 * Supplies a fixed set of two gatekeeper names through the GatekeeperSetProvider interface.
 */
package com.facebook.composer.minutiae.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Provides the set of gatekeeper names used by the Minutiae composer.
 */

public class MinutiaeGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public MinutiaeGatekeeperSetProvider() {}

  /**
   * No instance is cached here, so each call builds a new provider.
   */
  public static MinutiaeGatekeeperSetProvider getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static MinutiaeGatekeeperSetProvider create(InjectorLike injector) {
    return new MinutiaeGatekeeperSetProvider();
  }

  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "fb4a_minutiae_local_music_suggestions",
        "ridge_widget");
  }

}
