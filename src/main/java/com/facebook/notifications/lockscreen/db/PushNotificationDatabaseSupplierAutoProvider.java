package com.facebook.notifications.lockscreen.db;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class PushNotificationDatabaseSupplierAutoProvider
    extends AbstractProvider<PushNotificationDatabaseSupplier> {
  /**
   * Builds a new supplier on every call; sharing comes from the Singleton scope in the binding.
   */
  @Override
  public PushNotificationDatabaseSupplier get() {
    return new PushNotificationDatabaseSupplier(
        getInjector().getInstance(Context.class),
        getInstance(PushNotificationsDbSchemaPart.class));
  }
}
