/*
 * Reports a fixed immutable set of two gatekeeper names. getInstance ignores its injector and
 * returns a new provider on each call.
 */
package com.facebook.webp;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class WebpGatekeeperSetProvider implements GatekeeperSetProvider {
  private static WebpGatekeeperSetProvider create(InjectorLike injector) {
    return new WebpGatekeeperSetProvider();
  }

  public static WebpGatekeeperSetProvider getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public WebpGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // Every call returns the same two names in a fresh immutable set.
    return ImmutableSet.of("android_webp", "android_webp_for_profile_picture");
  }
}
