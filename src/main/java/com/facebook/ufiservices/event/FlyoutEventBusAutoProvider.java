/*
 * Supplies a FlyoutEventBus; every call to get constructs a new bus rather than returning a shared
 * one.
 */
package com.facebook.ufiservices.event;

import com.facebook.inject.AbstractProvider;

public final class FlyoutEventBusAutoProvider extends AbstractProvider<FlyoutEventBus> {
  @Override
  public FlyoutEventBus get() {
    return new FlyoutEventBus();
  }
}
