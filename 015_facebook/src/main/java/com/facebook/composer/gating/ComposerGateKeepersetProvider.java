/*
 * Declares the composer module's gatekeepers: a single name, android_composer_minutiae_nux,
 * returned as an immutable set from an injectable no-argument provider.
 */
package com.facebook.composer.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ComposerGateKeepersetProvider implements GatekeeperSetProvider {

  @Inject
  public ComposerGateKeepersetProvider() {}

  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("android_composer_minutiae_nux");
  }
}
