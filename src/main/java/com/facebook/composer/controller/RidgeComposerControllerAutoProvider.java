/*
 * Supplies the injector with a RidgeComposerController, built by that class's fromInjector using
 * this provider.
 */
package com.facebook.composer.controller;

import com.facebook.inject.AbstractProvider;

public final class RidgeComposerControllerAutoProvider
    extends AbstractProvider<RidgeComposerController> {
  @Override
  public RidgeComposerController get() {
    return RidgeComposerController.fromInjector(this);
  }
}
