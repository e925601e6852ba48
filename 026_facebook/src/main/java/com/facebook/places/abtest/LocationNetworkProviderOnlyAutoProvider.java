/*
 * Injection provider that builds a LocationNetworkProviderOnly with its no-argument constructor,
 * creating a new instance on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class LocationNetworkProviderOnlyAutoProvider extends AbstractProvider<LocationNetworkProviderOnly> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public LocationNetworkProviderOnly createInstance() {
    return new LocationNetworkProviderOnly();
  }
}
