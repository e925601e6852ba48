package com.facebook.notifications.lockscreen.db;

import com.facebook.inject.AbstractProvider;

public final class PushNotificationDbHelperAutoProvider
    extends AbstractProvider<PushNotificationDbHelper> {
  /** Builds a new helper on every call; sharing comes from the Singleton scope in the binding. */
  @Override
  public PushNotificationDbHelper get() {
    return new PushNotificationDbHelper(
        getInstance(PushNotificationDatabaseSupplier.class));
  }
}
