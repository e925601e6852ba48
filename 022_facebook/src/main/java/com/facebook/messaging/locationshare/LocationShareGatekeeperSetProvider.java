/*
 * Supplies the location-enhancements gatekeeper name to the gatekeeper system, and exposes the
 * matching preference key for reading its stored value. The instance holds no state, so
 * getInstance builds a new one on each call.
 */
package com.facebook.messaging.locationshare;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Provides the set of gatekeepers used by location sharing.
 */
public class LocationShareGatekeeperSetProvider implements GatekeeperSetProvider {
  public static final PrefKey locationEnhancementsPrefKey =
      GkPrefKeys.forGatekeeper("android_messenger_location_enhancements");

  private static LocationShareGatekeeperSetProvider createInstance(InjectorLike injector) {
    return new LocationShareGatekeeperSetProvider();
  }

  public static LocationShareGatekeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public LocationShareGatekeeperSetProvider() { }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // This must be the same string as the one passed to forGatekeeper above, or the preference key
    // and the registered gatekeeper diverge.
    return ImmutableSet.of("android_messenger_location_enhancements");
  }
}
