/*
 * Reads users back from the thread_users table by user key and rebuilds a User object from each
 * row. fetchUsers splits the keys into batches and runs one IN (?,...) query per batch, binding
 * each key's string form. readUser turns each returned row into a User and drops rows whose key
 * does not parse. Column names and the Parcel encoding of names come from
 * DbInsertThreadUsersHandler, so the two classes must change together. The table is created on
 * first access, so reading before any insert returns an empty list.
 */
package com.facebook.orca.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.facebook.inject.InjectorLike;
import com.facebook.user.model.Name;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the users of threads that {@link DbInsertThreadUsersHandler} stored.
 */
public class DbFetchThreadUsersHandler {
  /** Keys asked for in one query, below SQLite's limit of bound parameters. */
  private static final int MAX_KEYS_PER_QUERY = 500;

  private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
  /**
   * Set once getDatabase has run createTable; it is guarded by that method's lock.
   */
  private boolean tableReady;

  public static DbFetchThreadUsersHandler getInstance(InjectorLike injector) {
    return new DbFetchThreadUsersHandler(ThreadsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbFetchThreadUsersHandler(ThreadsDatabaseSupplier threadsDatabaseSupplier) {
    this.threadsDatabaseSupplier = threadsDatabaseSupplier;
  }

  private synchronized SQLiteDatabase getDatabase() {
    SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();
    if (!tableReady) {
      DbInsertThreadUsersHandler.createTable(db);
      tableReady = true;
    }
    return db;
  }

  /** The stored users of the given keys; keys with no stored user are left out. */
  public ImmutableList<User> fetchUsers(Collection<UserKey> userKeys) {
    ImmutableList.Builder<User> users = ImmutableList.builder();
    // An empty key collection returns an empty list without opening the database or building a
    // query.
    if (userKeys.isEmpty()) {
      return users.build();
    }
    SQLiteDatabase db = getDatabase();
    // Iterables.partition cuts the keys into chunks of at most 500. For example, 1,200 keys become
    // chunks of 500, 500 and 200, which means three queries.
    for (List<UserKey> keys : Iterables.partition(userKeys, MAX_KEYS_PER_QUERY)) {
      List<String> args = Lists.newArrayListWithCapacity(keys.size());
      for (UserKey key : keys) {
        args.add(key.toString());
      }
      // One placeholder is added per key, so three keys give "user_key IN (?,?,?)". A key repeated
      // within a batch still matches its row only once. Results follow the database's row order,
      // not the order of the input keys.
      String selection = DbInsertThreadUsersHandler.USER_KEY + " IN ("
          + Joiner.on(",").join(Collections.nCopies(args.size(), "?")) + ")";
      Cursor cursor = db.query(DbInsertThreadUsersHandler.USERS_TABLE, null, selection,
          args.toArray(new String[args.size()]), null, null, null);
      try {
        while (cursor.moveToNext()) {
          User user = readUser(cursor);
          if (user != null) {
            users.add(user);
          }
        }
      } finally {
        // The cursor is closed in finally, so it is released even when readUser throws partway
        // through a batch.
        cursor.close();
      }
    }
    return users.build();
  }

  @Nullable
  private static User readUser(Cursor cursor) {
    // A stored key that UserKey.fromString cannot parse gives null, and that row is left out of
    // the result.
    UserKey userKey = UserKey.fromString(
        cursor.getString(cursor.getColumnIndexOrThrow(DbInsertThreadUsersHandler.USER_KEY)));
    if (userKey == null) {
      return null;
    }
    // A null name blob gives a null Name, and a null picture column gives a null URL.
    return new UserBuilder()
        .setId(userKey.getType(), userKey.getId())
        .setName(unmarshallName(
            cursor.getBlob(cursor.getColumnIndexOrThrow(DbInsertThreadUsersHandler.NAME))))
        .setPictureUrl(cursor.getString(
            cursor.getColumnIndexOrThrow(DbInsertThreadUsersHandler.PICTURE_URL)))
        .setIsMessengerUser(readBoolean(cursor, DbInsertThreadUsersHandler.IS_MESSENGER_USER))
        .setIsMessengerOnly(readBoolean(cursor, DbInsertThreadUsersHandler.IS_MESSENGER_ONLY))
        .setIsEmployee(readBoolean(cursor, DbInsertThreadUsersHandler.IS_EMPLOYEE))
        .setIsWorkUser(readBoolean(cursor, DbInsertThreadUsersHandler.IS_WORK_USER))
        .setIsPartialAccount(readBoolean(cursor, DbInsertThreadUsersHandler.IS_PARTIAL_ACCOUNT))
        .build();
  }

  private static boolean readBoolean(Cursor cursor, String column) {
    // Flags are stored as 0 or 1, and any non-zero value reads as true.
    return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
  }

  @Nullable
  private static Name unmarshallName(@Nullable byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    // The Parcel comes from a pool and goes back to it in finally, even if decoding throws.
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      // The data position is rewound to the start before decoding, so createFromParcel reads from
      // the first byte that unmarshall wrote.
      parcel.setDataPosition(0);
      return Name.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
