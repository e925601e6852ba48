/*
 * Resolves the LocationManager binding from an injector, immediately with getInstance or deferred
 * with getProvider, and acts as the binding's provider.
 */
package com.facebook.common.android;

import android.location.LocationManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The LocationManager that AndroidModule binds.
 */
public final class LocationManagerMethodAutoProvider extends AbstractProvider<LocationManager> {
  public static LocationManager getInstance(InjectorLike injector) {
    return injector.getInstance(LocationManager.class);
  }

  public static Provider<LocationManager> getProvider(InjectorLike injector) {
    return injector.getProvider(LocationManager.class);
  }

  @Override
  public LocationManager get() {
    // Resolves through this provider's inherited class lookup, not the static method.
    return getInstance(LocationManager.class);
  }
}
