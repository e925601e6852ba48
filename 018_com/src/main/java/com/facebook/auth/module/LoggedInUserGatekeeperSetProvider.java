/*
 * Supplies the fixed gatekeeper names android_devs, android_beta_build and android_trusted_tester
 * through GatekeeperSetProvider. The injector handed to getInstance is ignored.
 */
package com.facebook.auth.module;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Registers the gatekeepers that we're interested in for the logged in user.
 */
public class LoggedInUserGatekeeperSetProvider implements GatekeeperSetProvider {
  private static LoggedInUserGatekeeperSetProvider createInstance(InjectorLike injector) {
    return new LoggedInUserGatekeeperSetProvider();
  }

  @Inject
  public LoggedInUserGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // A new immutable set is built on every call. Guava's ImmutableSet keeps insertion order, so
    // iteration yields the three names as they are added.
    ImmutableSet.Builder<String> userRelatedGatekeeperBuilder = new ImmutableSet.Builder<String>();
    userRelatedGatekeeperBuilder.add("android_devs");
    userRelatedGatekeeperBuilder.add("android_beta_build");
    userRelatedGatekeeperBuilder.add("android_trusted_tester");
    return userRelatedGatekeeperBuilder.build();
  }

  /**
   * Returns a new instance on each call; nothing is cached.
   */
  public static LoggedInUserGatekeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
