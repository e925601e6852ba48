package com.facebook.database.advancedsupplier;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.userchecker.DbUserChecker;
import com.google.common.collect.ImmutableList;

import java.io.File;

import javax.annotation.Nullable;

/**
 * A database supplier for per-user caches. On open, a database that belongs to another user is
 * emptied, and so is one that has grown to within getSizeMargin() bytes of getMaxDatabaseSize().
 * Clearing the database also forgets its owner.
 */
public abstract class AdvancedAbstractDatabaseSupplier extends AbstractDatabaseSupplier {
  private final DbUserChecker dbUserChecker;

  protected AdvancedAbstractDatabaseSupplier(
      Context context,
      @Nullable DatabaseProcessRegistry databaseProcessRegistry,
      DbThreadChecker dbThreadChecker,
      DbUserChecker dbUserChecker,
      ImmutableList<? extends TablesDbSchemaPart> schemaParts,
      String databaseName) {
    super(context, databaseProcessRegistry, dbThreadChecker, schemaParts, databaseName);
    this.dbUserChecker = dbUserChecker;
  }

  protected AdvancedAbstractDatabaseSupplier(
      Context context,
      DbThreadChecker dbThreadChecker,
      DbUserChecker dbUserChecker,
      ImmutableList<? extends TablesDbSchemaPart> schemaParts,
      String databaseName) {
    this(context, null, dbThreadChecker, dbUserChecker, schemaParts, databaseName);
  }

  /**
   * Bytes kept free below the maximum size.
   */
  protected int getSizeMargin() {
    return 0;
  }

  @Override
  protected void onDatabaseOpened(SQLiteDatabase db) {
    boolean clear = false;
    if (!dbUserChecker.isOwnedByCurrentUser(db)) {
      // Another user's rows: drop them and the old owner, then take ownership.
      clear = true;
      dbUserChecker.clearUid(db);
    }
    long maxSize = getMaxDatabaseSize();
    if (maxSize > 0 && new File(db.getPath()).length() >= maxSize - getSizeMargin()) {
      clear = true;
    }
    if (clear) {
      db.beginTransaction();
      try {
        clearAllData(db);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
      dbUserChecker.isOwnedByCurrentUser(db);
    }
  }

  @Override
  public synchronized void clearDatabase() {
    super.clearDatabase();
    dbUserChecker.clearUid(getDatabase());
  }
}
