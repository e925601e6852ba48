package com.facebook.database.userchecker;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides a method for checking ownership of a database.
 */
public interface DbUserChecker {
  /**
   * Quick check to verify db is owned by the current user.
   * If db isn't owned by any uid then ownership is established on call.
   *
   * @param db the SQLiteDatabase instance
   */
  boolean isOwnedByCurrentUser(SQLiteDatabase db);

  /**
   * Clear the uid for the provided Db.
   *
   * @param db the SQLiteDatabase instance
   */
  void clearUid(SQLiteDatabase db);
}
