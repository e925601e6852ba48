/*
 * Keeps the contacts sync's state as key and text value rows in the properties table of the
 * database from ContactsDatabaseSupplier. Numbers are stored as decimal text, and every call goes
 * straight to the database with no caching.
 */
package com.facebook.contacts.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads and writes the contacts sync's state in the "properties" table of the contacts
 * database: text values by key.
 */
public class DbContactsPropertyUtil {
  private static final String KEY = "key";
  private static final String VALUE = "value";

  private final ContactsDatabaseSupplier databaseSupplier;

  public static DbContactsPropertyUtil getInstance(InjectorLike injector) {
    return new DbContactsPropertyUtil(injector.getInstance(ContactsDatabaseSupplier.class));
  }

  @Inject
  public DbContactsPropertyUtil(ContactsDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  @Nullable
  public String getString(String key) {
    // The key is bound as a parameter; because it is the table's primary key, at most one row can
    // match.
    Cursor cursor = databaseSupplier.getDatabase().query(ContactsDbSchemaPart.PROPERTIES_TABLE,
        new String[] {VALUE}, KEY + " = ?", new String[] {key}, null, null, null);
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  public void putString(String key, String value) {
    ContentValues values = new ContentValues();
    values.put(KEY, key);
    values.put(VALUE, value);
    // Replace removes any row with the same key before inserting, so a second put overwrites the
    // value; a database error throws instead of returning -1.
    databaseSupplier.getDatabase().replaceOrThrow(ContactsDbSchemaPart.PROPERTIES_TABLE, null, values);
  }

  public long getLong(String key, long defaultValue) {
    String value = getString(key);
    // A value that is not a decimal long throws NumberFormatException; after putLong(k, 42) the
    // row holds "42" and getLong(k, 0) returns 42.
    return value == null ? defaultValue : Long.parseLong(value);
  }

  public void putLong(String key, long value) {
    putString(key, Long.toString(value));
  }
}
