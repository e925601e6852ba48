/*
 * Wraps the experiments database in an SQLiteOpenHelper: Android calls onCreate the first time the
 * file is opened and onUpgrade when the stored version is below DATABASE_VERSION. getInstance
 * keeps one helper per application context, so its callers share one connection.
 */
package com.facebook.abtest.qe.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the experiments database, creating it on first use.
 */
@Singleton
public class QuickExperimentDbSupplier extends SQLiteOpenHelper {

  private static QuickExperimentDbSupplier sInstance;
  private static Context sInstanceContext;

  @Inject
  public QuickExperimentDbSupplier(Context context) {
    super(context, QuickExperimentContract.DATABASE_NAME, null, QuickExperimentContract.DATABASE_VERSION);
  }

  /**
   * One database helper per application context.
   */
  public static QuickExperimentDbSupplier getInstance(InjectorLike injector) {
    // The application context rather than the caller's, so the static field holds no activity and
    // every caller compares against the same object.
    Context context = injector.getInstance(Context.class).getApplicationContext();
    synchronized (QuickExperimentDbSupplier.class) {
      if (sInstance == null || sInstanceContext != context) {
        sInstance = new QuickExperimentDbSupplier(context);
        sInstanceContext = context;
      }
      return sInstance;
    }
  }

  public SQLiteDatabase getDatabase() {
    // The file is opened on the first call, not in the constructor, and that call may create or
    // upgrade it, which is disk work.
    return getWritableDatabase();
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(QuickExperimentContract.ExperimentsTable.createTableSql());
  }

  /**
   * The stored experiments are fetched again anyway, so an old table is dropped, not migrated.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // The drop must come first, since the CREATE statement has no IF NOT EXISTS.
    db.execSQL("DROP TABLE IF EXISTS " + QuickExperimentContract.ExperimentsTable.TABLE_NAME);
    onCreate(db);
  }
}
