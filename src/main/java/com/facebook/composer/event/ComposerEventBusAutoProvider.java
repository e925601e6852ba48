/*
 * Supplies the shared composer event bus and passes itself as the injector.
 */
package com.facebook.composer.event;

import com.facebook.inject.AbstractProvider;

public final class ComposerEventBusAutoProvider extends AbstractProvider<ComposerEventBus> {
  @Override
  public ComposerEventBus get() {
    return ComposerEventBus.getInstance(this);
  }
}
