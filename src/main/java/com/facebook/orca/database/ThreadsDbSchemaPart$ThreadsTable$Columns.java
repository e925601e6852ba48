/*
 * Declares the twenty-four column definitions of the threads table as shared SqlColumn constants.
 * Each constant pairs a column name string with its SQL type, so code can name a column by its
 * constant instead of repeating the string. Every column is declared with the SQL type TEXT.
 */
package com.facebook.orca.database;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the threads table, in the table's order. The code names only the first two
 * (the thread id, the primary key, and the legacy thread id, which is indexed); the others are
 * named after the constants that stand for them.
 */
public final class ThreadsDbSchemaPart$ThreadsTable$Columns {
  /**
   * The string given here is the column name used in SQL. Renaming the Java constant leaves the
   * schema as it is, while changing the string changes the column that any SQL built from this
   * constant refers to.
   */
  public static final SqlColumn THREAD_ID = new SqlColumn("thread_id", "TEXT");
  public static final SqlColumn LEGACY_THREAD_ID = new SqlColumn("legacy_thread_id", "TEXT");
  /**
   * From here to the end, each column's string matches its constant's name in lower case, from
   * third_column to twenty_fourth_column. Each is typed TEXT like the first two.
   */
  public static final SqlColumn THIRD_COLUMN = new SqlColumn("third_column", "TEXT");
  public static final SqlColumn FOURTH_COLUMN = new SqlColumn("fourth_column", "TEXT");
  public static final SqlColumn FIFTH_COLUMN = new SqlColumn("fifth_column", "TEXT");
  public static final SqlColumn SIXTH_COLUMN = new SqlColumn("sixth_column", "TEXT");
  public static final SqlColumn SEVENTH_COLUMN = new SqlColumn("seventh_column", "TEXT");
  public static final SqlColumn EIGHTH_COLUMN = new SqlColumn("eighth_column", "TEXT");
  public static final SqlColumn NINTH_COLUMN = new SqlColumn("ninth_column", "TEXT");
  public static final SqlColumn TENTH_COLUMN = new SqlColumn("tenth_column", "TEXT");
  public static final SqlColumn ELEVENTH_COLUMN = new SqlColumn("eleventh_column", "TEXT");
  public static final SqlColumn TWELFTH_COLUMN = new SqlColumn("twelfth_column", "TEXT");
  public static final SqlColumn THIRTEENTH_COLUMN = new SqlColumn("thirteenth_column", "TEXT");
  public static final SqlColumn FOURTEENTH_COLUMN = new SqlColumn("fourteenth_column", "TEXT");
  public static final SqlColumn FIFTEENTH_COLUMN = new SqlColumn("fifteenth_column", "TEXT");
  public static final SqlColumn SIXTEENTH_COLUMN = new SqlColumn("sixteenth_column", "TEXT");
  public static final SqlColumn SEVENTEENTH_COLUMN = new SqlColumn("seventeenth_column", "TEXT");
  public static final SqlColumn EIGHTEENTH_COLUMN = new SqlColumn("eighteenth_column", "TEXT");
  public static final SqlColumn NINETEENTH_COLUMN = new SqlColumn("nineteenth_column", "TEXT");
  public static final SqlColumn TWENTIETH_COLUMN = new SqlColumn("twentieth_column", "TEXT");
  public static final SqlColumn TWENTY_FIRST_COLUMN = new SqlColumn("twenty_first_column", "TEXT");
  public static final SqlColumn TWENTY_SECOND_COLUMN = new SqlColumn("twenty_second_column", "TEXT");
  public static final SqlColumn TWENTY_THIRD_COLUMN = new SqlColumn("twenty_third_column", "TEXT");
  public static final SqlColumn TWENTY_FOURTH_COLUMN = new SqlColumn("twenty_fourth_column", "TEXT");

  /**
   * Private and empty, so no instance is ever made; the class only holds constants.
   */
  private ThreadsDbSchemaPart$ThreadsTable$Columns() {
  }
}
