/*
 * Each get() call returns a new ComposerGateKeepersetProvider rather than a shared one.
 */
package com.facebook.composer.gating;

import com.facebook.inject.AbstractProvider;

public final class ComposerGateKeepersetProviderAutoProvider extends AbstractProvider<ComposerGateKeepersetProvider> {
  @Override
  public ComposerGateKeepersetProvider get() {
    return new ComposerGateKeepersetProvider();
  }
}
