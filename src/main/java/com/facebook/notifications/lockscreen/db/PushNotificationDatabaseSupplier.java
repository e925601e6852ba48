package com.facebook.notifications.lockscreen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the database of the notifications shown on the lock screen, "push_notifications_db",
 * with the tables of {@link PushNotificationsDbSchemaPart}. It is opened on the first getDatabase
 * call and kept open; the notifications module binds one supplier per injector.
 */
@Singleton
@ThreadSafe
public class PushNotificationDatabaseSupplier {
  static final String DATABASE_NAME = "push_notifications_db";

  private final SQLiteOpenHelper openHelper;

  public static PushNotificationDatabaseSupplier getInstance(InjectorLike injector) {
    return injector.getInstance(PushNotificationDatabaseSupplier.class);
  }

  @Inject
  public PushNotificationDatabaseSupplier(
      Context context, final PushNotificationsDbSchemaPart schemaPart) {
    this.openHelper =
        new SQLiteOpenHelper(context, DATABASE_NAME, null, schemaPart.getVersion()) {
          @Override
          public void onCreate(SQLiteDatabase db) {
            schemaPart.onCreate(db);
          }

          @Override
          public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            schemaPart.onUpgrade(db, oldVersion, newVersion);
          }
        };
  }

  public synchronized SQLiteDatabase getDatabase() {
    return openHelper.getWritableDatabase();
  }
}
