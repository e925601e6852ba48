/*
 * Writes users to the thread_users table, one row per user key, and defines the table's schema and
 * column names that DbFetchThreadUsersHandler reads with. insertUsers flattens each User into
 * ContentValues, storing the name as Parcel bytes and each flag as a 0 or 1 integer. Each row
 * replaces any earlier row with the same key, and one transaction covers the whole list. The table
 * is created on the handler's first database access.
 */
package com.facebook.orca.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.facebook.inject.InjectorLike;
import com.facebook.user.model.Name;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Stores the users of threads in the threads database (the thread_users table), one row a user
 * key; a user stored again replaces the earlier row. {@link DbFetchThreadUsersHandler} reads them.
 */
public class DbInsertThreadUsersHandler {
  /**
   * These names are shared with the reader. CREATE TABLE IF NOT EXISTS never alters an existing
   * table, so a renamed or added column does not reach databases that already have this table.
   */
  static final String USERS_TABLE = "thread_users";
  static final String USER_KEY = "user_key";
  static final String NAME = "name";
  static final String PICTURE_URL = "picture_url";
  static final String IS_MESSENGER_USER = "is_messenger_user";
  static final String IS_MESSENGER_ONLY = "is_messenger_only";
  static final String IS_EMPLOYEE = "is_employee";
  static final String IS_WORK_USER = "is_work_user";
  static final String IS_PARTIAL_ACCOUNT = "is_partial_account";

  private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
  private boolean tableReady;

  public static DbInsertThreadUsersHandler getInstance(InjectorLike injector) {
    return new DbInsertThreadUsersHandler(ThreadsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbInsertThreadUsersHandler(ThreadsDatabaseSupplier threadsDatabaseSupplier) {
    this.threadsDatabaseSupplier = threadsDatabaseSupplier;
  }

  /** Makes the users table when the database lacks it. */
  static void createTable(SQLiteDatabase db) {
    // Making user_key the PRIMARY KEY is what lets replaceOrThrow overwrite a user's earlier row
    // instead of adding a second one.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + USERS_TABLE + " (" + USER_KEY
        + " TEXT PRIMARY KEY, " + NAME + " BLOB, " + PICTURE_URL + " TEXT, "
        + IS_MESSENGER_USER + " INTEGER, " + IS_MESSENGER_ONLY + " INTEGER, "
        + IS_EMPLOYEE + " INTEGER, " + IS_WORK_USER + " INTEGER, "
        + IS_PARTIAL_ACCOUNT + " INTEGER)");
  }

  private synchronized SQLiteDatabase getDatabase() {
    SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();
    if (!tableReady) {
      createTable(db);
      tableReady = true;
    }
    return db;
  }

  /** Stores the users, in one transaction. */
  public void insertUsers(ImmutableList<User> users) {
    SQLiteDatabase db = getDatabase();
    // If any replace throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either all of the users are stored or none are.
    db.beginTransaction();
    try {
      for (User user : users) {
        ContentValues values = new ContentValues();
        // This string form is what DbFetchThreadUsersHandler passes to UserKey.fromString when it
        // reads the row back.
        values.put(USER_KEY, user.getUserKey().toString());
        values.put(NAME, marshallName(user.getName()));
        values.put(PICTURE_URL, user.getPictureUrl());
        values.put(IS_MESSENGER_USER, user.isMessengerUser() ? 1 : 0);
        values.put(IS_MESSENGER_ONLY, user.isMessengerOnly() ? 1 : 0);
        values.put(IS_EMPLOYEE, user.isEmployee() ? 1 : 0);
        values.put(IS_WORK_USER, user.isWorkUser() ? 1 : 0);
        values.put(IS_PARTIAL_ACCOUNT, user.isPartialAccount() ? 1 : 0);
        // replaceOrThrow deletes the row that conflicts on user_key, inserts the new row, and
        // throws on failure rather than returning -1.
        db.replaceOrThrow(USERS_TABLE, null, values);
      }
      db.setTransactionSuccessful();
    } finally {
      // An empty list still opens and commits a transaction, and writes no rows.
      db.endTransaction();
    }
  }

  @Nullable
  private static byte[] marshallName(@Nullable Name name) {
    // A null name is stored as SQL NULL, which the reader turns back into a null Name.
    if (name == null) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    try {
      // These bytes are decoded by DbFetchThreadUsersHandler.unmarshallName through Name.CREATOR,
      // so the two methods must use the same Parcel layout.
      name.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }
}
