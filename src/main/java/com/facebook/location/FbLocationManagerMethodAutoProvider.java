/*
 * Resolves the Play services check and providers of both location managers from the injector, and
 * lets LocationModule pick which manager to return.
 */
package com.facebook.location;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The {@link FbLocationManager} that {@link LocationModule} provides.
 */
public final class FbLocationManagerMethodAutoProvider extends AbstractProvider<FbLocationManager> {
  public static FbLocationManager getInstance(InjectorLike injector) {
    // Providers rather than instances are passed, so building a manager is left to LocationModule.
    return LocationModule.provideFbLocationManager(
        injector.getInstance(GooglePlayServicesUtil.class),
        injector.getProvider(GooglePlayFbLocationManager.class),
        injector.getProvider(AndroidPlatformFbLocationManager.class));
  }

  @Override
  public FbLocationManager get() {
    return getInstance(this);
  }
}
