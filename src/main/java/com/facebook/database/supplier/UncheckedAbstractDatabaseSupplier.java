package com.facebook.database.supplier;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

import java.io.File;

/**
 * A database supplier for caches that are not checked against the signed-in user: its rows are
 * kept whoever signs in, and only bounded in size. On open, a database whose tables hold more
 * than getRowLimit() rows is emptied.
 */
public abstract class UncheckedAbstractDatabaseSupplier extends AbstractDatabaseSupplier {
  private final ImmutableList<? extends TablesDbSchemaPart> schemaParts;

  protected UncheckedAbstractDatabaseSupplier(
      Context context,
      AndroidThreadUtil androidThreadUtil,
      DatabaseProcessRegistry databaseProcessRegistry,
      ImmutableList<? extends TablesDbSchemaPart> schemaParts,
      String databaseName) {
    super(context, androidThreadUtil, databaseProcessRegistry, schemaParts, databaseName);
    this.schemaParts = schemaParts;
  }

  /**
   * The most rows the database's tables may hold together; 0 sets no limit.
   */
  protected int getRowLimit() {
    return 0;
  }

  /**
   * The size of the database file in bytes.
   */
  public long getDatabaseSize() {
    return new File(getDatabase().getPath()).length();
  }

  @Override
  protected void onDatabaseOpened(SQLiteDatabase db) {
    int rowLimit = getRowLimit();
    if (rowLimit <= 0) {
      return;
    }
    long rows = 0;
    for (TablesDbSchemaPart part : schemaParts) {
      for (SqlTable table : part.getTables()) {
        rows += DatabaseUtils.queryNumEntries(db, table.getName());
      }
    }
    if (rows > rowLimit) {
      db.beginTransaction();
      try {
        clearAllData(db);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    }
  }
}
