package com.facebook.search.bootstrap.db.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the database that holds the search bootstrap entities, "bootstrap_db", with the tables
 * of {@link BootstrapDbSchemaPart}. It is opened
 * on the first getDatabase call and kept open; BootstrapModule binds one supplier per injector.
 */
@Singleton
@ThreadSafe
public class BootstrapDatabaseSupplier {
  static final String DATABASE_NAME = "bootstrap_db";
  private static final int DATABASE_VERSION = 1;

  private final SQLiteOpenHelper openHelper;

  public static BootstrapDatabaseSupplier getInstance(InjectorLike injector) {
    return injector.getInstance(BootstrapDatabaseSupplier.class);
  }

  @Inject
  public BootstrapDatabaseSupplier(Context context) {
    this.openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        new BootstrapDbSchemaPart().onCreate(db);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new BootstrapDbSchemaPart().onUpgrade(db, oldVersion, newVersion);
      }
    };
  }

  public synchronized SQLiteDatabase getDatabase() {
    return openHelper.getWritableDatabase();
  }
}
