/*
 * Keeps small pieces of state as key/value text rows in a properties table of the threads
 * database. The typed getters and setters are built on getString and putString, and every access
 * goes through getDatabase, which creates the table once per instance before its first use.
 */
package com.facebook.orca.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads and writes key/value properties in the "properties" table of the threads database. The
 * table is made on first use; values are stored as text.
 */
public class DbThreadsPropertyUtil {
  private static final String TABLE = "properties";
  private static final String KEY = "key";
  private static final String VALUE = "value";

  private final ThreadsDatabaseSupplier databaseSupplier;
  private boolean tableReady;

  public static DbThreadsPropertyUtil getInstance(InjectorLike injector) {
    return new DbThreadsPropertyUtil(ThreadsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbThreadsPropertyUtil(ThreadsDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  private synchronized SQLiteDatabase getDatabase() {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    if (!tableReady) {
      // IF NOT EXISTS keeps this harmless when the table already exists. The key is the primary
      // key, so each key has at most one row.
      db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, "
          + VALUE + " TEXT)");
      tableReady = true;
    }
    return db;
  }

  @Nullable
  public String getString(String key) {
    Cursor cursor = getDatabase().query(
        TABLE, new String[] {VALUE}, KEY + " = ?", new String[] {key}, null, null, null);
    try {
      // A key with no row reads as null.
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  public void putString(String key, String value) {
    ContentValues values = new ContentValues();
    values.put(KEY, key);
    values.put(VALUE, value);
    // Replace drops any row with the same key before inserting, so writing a key twice keeps only
    // the last value. A failure throws instead of returning -1.
    getDatabase().replaceOrThrow(TABLE, null, values);
  }

  public long getLong(String key, long defaultValue) {
    String value = getString(key);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void putLong(String key, long value) {
    putString(key, Long.toString(value));
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    String value = getString(key);
    // Only "true" (ignoring case) reads as true. Any other stored text, for example "1", reads as
    // false, not as the default.
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public void putBoolean(String key, boolean value) {
    putString(key, Boolean.toString(value));
  }
}
