/*
 * Describes the SQLite "threads" table: twenty-four columns, a primary key on the thread id column
 * and a secondary index on the legacy thread id. The injected constructor hands the table name,
 * column list and key to SqlTable. onCreate lets the base class run first, then executes the
 * prebuilt index statement. onUpgrade makes no schema changes.
 */
package com.facebook.orca.database;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public final class ThreadsDbSchemaPart$ThreadsTable extends SqlTable
{
  /**
   * The key covers THREAD_ID alone, so each thread id may appear in only one row.
   */
  private static final SqlKeys.SqlKey primaryKey = new SqlKeys.PrimaryKey(ImmutableList.of(ThreadsDbSchemaPart$ThreadsTable$Columns.THREAD_ID));
  private static final ImmutableList<SqlColumn> columns;
  /**
   * Built once when the class loads and run only from onCreate in this class.
   */
  static final String legacyIndexSql = SqlTable.createIndexSql("threads", "threads_legacy_thread_id_index", ImmutableList.of(ThreadsDbSchemaPart$ThreadsTable$Columns.LEGACY_THREAD_ID));

  static
  {
    // ImmutableList.of accepts twelve fixed arguments and then a varargs array, so the last twelve
    // columns go in the array, giving 12 + 12 = 24 columns in declared order.
    columns = ImmutableList.of(ThreadsDbSchemaPart$ThreadsTable$Columns.THREAD_ID, ThreadsDbSchemaPart$ThreadsTable$Columns.LEGACY_THREAD_ID, ThreadsDbSchemaPart$ThreadsTable$Columns.THIRD_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.FOURTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.FIFTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.SIXTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.SEVENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.EIGHTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.NINTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.ELEVENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWELFTH_COLUMN, new SqlColumn[] { ThreadsDbSchemaPart$ThreadsTable$Columns.THIRTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.FOURTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.FIFTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.SIXTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.SEVENTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.EIGHTEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.NINETEENTH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWENTIETH_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWENTY_FIRST_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWENTY_SECOND_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWENTY_THIRD_COLUMN, ThreadsDbSchemaPart$ThreadsTable$Columns.TWENTY_FOURTH_COLUMN });
  }

  @Inject
  public ThreadsDbSchemaPart$ThreadsTable()
  {
    super("threads", columns, primaryKey);
  }

  @Override
  public final void onCreate(SQLiteDatabase database)
  {
    super.onCreate(database);
    // Runs after super.onCreate, against the table created by that call.
    database.execSQL(legacyIndexSql);
  }

  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
  }
}
