/*
 * Provides the lock screen schema part through its no-argument constructor, making a new one on
 * each get call.
 */
package com.facebook.notifications.lockscreen.db;

import com.facebook.inject.AbstractProvider;

public final class PushNotificationsDbSchemaPartAutoProvider
    extends AbstractProvider<PushNotificationsDbSchemaPart> {
  @Override
  public PushNotificationsDbSchemaPart get() {
    return new PushNotificationsDbSchemaPart();
  }
}
