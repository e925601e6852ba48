/*
 * Supplies the gatekeeper names declared by this maps feature; the returned set holds a single
 * entry.
 */
package com.facebook.maps.features;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MapsGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public MapsGatekeeperSetProvider() {
  }

  /**
   * Unlike the singleton getInstance methods elsewhere, each call constructs a new instance rather
   * than returning a cached one.
   */
  public static MapsGatekeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static MapsGatekeeperSetProvider createInstance(InjectorLike injector) {
    return new MapsGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // The gatekeeper that controls whether dynamic static map host is enabled.
    return ImmutableSet.of("android_dynamic_static_map_host");
  }
}
