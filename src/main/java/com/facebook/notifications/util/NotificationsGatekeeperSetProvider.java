/*
 * Declares the gatekeeper names that the notifications code reads. getGatekeepers builds an
 * immutable set holding the same four names on every call, and the constructor takes no arguments.
 */
package com.facebook.notifications.util;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers that the notifications code reads.
 */
public class NotificationsGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public NotificationsGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "fb4a_notif_deferred_sync",
        "android_ignore_seen_push_notification",
        "fb4a_drop_notif_by_read_state",
        "fb4a_sync_notifs");
  }
}
