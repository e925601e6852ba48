/*
 * Supplies the fixed set of three gatekeeper names for the feed API module, building a new
 * immutable set on each call.
 */
package com.facebook.api.feed.module;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ApiFeedGatekeeperSetProvider implements GatekeeperSetProvider {
  private static ApiFeedGatekeeperSetProvider createInstance() {
    return new ApiFeedGatekeeperSetProvider();
  }

  @Inject
  public ApiFeedGatekeeperSetProvider() {}

  /**
   * Returns a new instance on every call rather than a shared one.
   */
  public static ApiFeedGatekeeperSetProvider getInstance() {
    return createInstance();
  }

  public final ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "fbandroid_newsfeed_flatbuffer_mutation_enabled",
        "fbandroid_serialize_newsfeed_to_disk",
        "fb4a_hscroll_position_persistent_cache");
  }
}
