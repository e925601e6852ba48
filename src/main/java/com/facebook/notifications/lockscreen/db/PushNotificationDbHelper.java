package com.facebook.notifications.lockscreen.db;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the tray code the database of the push notifications kept for the lock screen.
 */
@Singleton
public class PushNotificationDbHelper {
  private final PushNotificationDatabaseSupplier databaseSupplier;

  @Inject
  public PushNotificationDbHelper(PushNotificationDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  public static PushNotificationDbHelper getInstance(InjectorLike injector) {
    return injector.getInstance(PushNotificationDbHelper.class);
  }
}
