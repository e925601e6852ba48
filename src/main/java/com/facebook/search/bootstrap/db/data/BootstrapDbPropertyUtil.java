/*
 * Stores small key-to-text facts, such as the SDK version, in the properties table of the
 * bootstrap database. The int getter and setter convert through decimal text on top of getProperty
 * and setProperty.
 */
package com.facebook.search.bootstrap.db.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads and writes the properties table of the bootstrap database; values are stored as text.
 */
public class BootstrapDbPropertyUtil {
  private static final String TABLE = BootstrapDbSchemaPart$PropertiesTable.TABLE_NAME;
  private static final String KEY = BootstrapDbSchemaPart$PropertiesTable$Columns.KEY.getName();
  private static final String VALUE = BootstrapDbSchemaPart$PropertiesTable$Columns.VALUE.getName();

  private final BootstrapDatabaseSupplier databaseSupplier;

  public static BootstrapDbPropertyUtil getInstance(InjectorLike injector) {
    return new BootstrapDbPropertyUtil(BootstrapDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public BootstrapDbPropertyUtil(BootstrapDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /**
   * Null when no row has the key; the cursor is closed even if reading fails.
   */
  @Nullable
  public String getProperty(String key) {
    Cursor cursor = databaseSupplier.getDatabase().query(
        TABLE, new String[] {VALUE}, KEY + " = ?", new String[] {key}, null, null, null);
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  /** The property as a number; the default when it is absent or not a number. */
  public int getIntProperty(String key, int defaultValue) {
    String value = getProperty(key);
    if (value == null) {
      return defaultValue;
    }
    try {
      // For example, "23" gives 23, while "abc" or a value outside the int range gives the
      // default.
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void setProperty(String key, String value) {
    ContentValues values = new ContentValues();
    values.put(KEY, key);
    values.put(VALUE, value);
    // An insert-or-replace that throws SQLException if the write fails.
    databaseSupplier.getDatabase().replaceOrThrow(TABLE, null, values);
  }

  public void setIntProperty(String key, int value) {
    // Stored as decimal text, the form that getIntProperty parses back.
    setProperty(key, Integer.toString(value));
  }
}
