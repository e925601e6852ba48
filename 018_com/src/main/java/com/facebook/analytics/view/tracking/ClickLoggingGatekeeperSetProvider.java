/*
 * Declares, through the GatekeeperSetProvider interface, a set holding the single gatekeeper name
 * android_click_logging. The class keeps no state, so getInstance, by way of createInstance,
 * builds a new instance on each call.
 */
package com.facebook.analytics.view.tracking;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ClickLoggingGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public ClickLoggingGatekeeperSetProvider() {
  }

  private static ClickLoggingGatekeeperSetProvider createInstance(InjectorLike injector) {
    return new ClickLoggingGatekeeperSetProvider();
  }

  public static ClickLoggingGatekeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("android_click_logging");
  }

}
