package com.facebook.notifications.lockscreen.db;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

/**
 * The tables of the lock screen notifications database: the push notifications shown there.
 */
public class PushNotificationsDbSchemaPart extends TablesDbSchemaPart {
  private static final int VERSION = 1;

  public PushNotificationsDbSchemaPart() {
    super("push_notifications", VERSION, ImmutableList.of(
        new PushNotificationsDbSchemaPart$PushNotificationsTable()));
  }
}
