/*
 * Supplies the fixed set of four gatekeeper names the timeline uses.
 */
package com.facebook.timeline.prefs;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class TimelineGatekeeperSetProvider implements GatekeeperSetProvider {
  private static TimelineGatekeeperSetProvider create() {
    return new TimelineGatekeeperSetProvider();
  }

  @Inject
  public TimelineGatekeeperSetProvider() {

  }

  public final ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "fb4c_employee_visible",
        "nfx_mobile_profile_review",
        "fb4a_add_to_groups_from_profile",
        "enable_voip_plutonium_profile"
    );
  }

  /**
   * Builds a new provider on every call and caches nothing; the set it returns is always the same.
   */
  public static TimelineGatekeeperSetProvider getInstance() {
    return create();
  }
}
