package com.facebook.messaging.payment.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the database of the user's payment data, "payments_db". It is opened on the first
 * getDatabase call and kept open; PaymentModule binds one supplier per injector.
 */
@Singleton
@ThreadSafe
public class PaymentsDatabaseSupplier {
  static final String DATABASE_NAME = "payments_db";
  private static final int DATABASE_VERSION = 1;

  private final SQLiteOpenHelper openHelper;

  public static PaymentsDatabaseSupplier getInstance(InjectorLike injector) {
    return injector.getInstance(PaymentsDatabaseSupplier.class);
  }

  @Inject
  public PaymentsDatabaseSupplier(Context context) {
    this.openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  public synchronized SQLiteDatabase getDatabase() {
    return openHelper.getWritableDatabase();
  }
}
