/*
 * Declares the gatekeeper names that UFI services code may check, as an immutable set that is
 * built fresh on each getGatekeepers call.
 */
package com.facebook.ufiservices.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class UfiServicesGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public UfiServicesGatekeeperSetProvider() {}

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "fbandroid_new_comment_editing",
        "fbandroid_photo_comments",
        "fb4a_bill_for_continue_reading");
  }
}
