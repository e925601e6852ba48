package com.facebook.database.userchecker;

import android.database.sqlite.SQLiteDatabase;

import javax.inject.Inject;

/**
 * A DbUserChecker that allows access from any user.
 * This allows creating a database that can be used by multiple users.
 */
public class DbUserCheckerAllowAnyUser implements DbUserChecker {
  @Inject
  public DbUserCheckerAllowAnyUser() {
  }

  @Override
  public boolean isOwnedByCurrentUser(SQLiteDatabase db) {
    // Never reads or writes a uid file, so clearUid has nothing to undo.
    return true;
  }

  @Override
  public void clearUid(SQLiteDatabase db) {
  }
}
