/*
 * Declares the verb table with its thirteen columns, taken from the Columns constants in a fixed
 * order.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "minutiae_verb_table": the verbs last fetched for the composer's minutiae picker.
 */
public final class MinutiaeSchema$VerbTable extends SqlTable {
  /**
   * This order is the one passed to SqlTable, and COLUMN_COUNT is derived from this list, so a
   * column added here also raises that count (13 now).
   */
  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      MinutiaeSchema$VerbTable$Columns.VERB_NAME,
      MinutiaeSchema$VerbTable$Columns.PAST_TENSE_NAME,
      MinutiaeSchema$VerbTable$Columns.OBJECT_PROMPT,
      MinutiaeSchema$VerbTable$Columns.INPUT_HINT,
      MinutiaeSchema$VerbTable$Columns.IS_ACTIVE,
      MinutiaeSchema$VerbTable$Columns.IS_DEFAULT,
      MinutiaeSchema$VerbTable$Columns.IS_PINNED,
      MinutiaeSchema$VerbTable$Columns.IS_HIDDEN,
      MinutiaeSchema$VerbTable$Columns.GLYPH_URL,
      MinutiaeSchema$VerbTable$Columns.ICON_URL,
      MinutiaeSchema$VerbTable$Columns.ICON_TYPE,
      MinutiaeSchema$VerbTable$Columns.POSITION,
      MinutiaeSchema$VerbTable$Columns.BUILD_KEY);

  /** The number of columns, for sizing a row's ContentValues. */
  public static final int COLUMN_COUNT = ALL_COLUMNS.size();

  /**
   * Package-private, so only code in the db package can create the table.
   */
  MinutiaeSchema$VerbTable() {
    super("minutiae_verb_table", ALL_COLUMNS);
  }
}
