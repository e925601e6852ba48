package com.facebook.graphql.cursor.database;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the tags table: the ids of the graph objects that a connections row holds, so
 * that the rows holding an object can be found.
 */
public final class GraphCursorDatabaseContract$TagsTable$Columns {
  private GraphCursorDatabaseContract$TagsTable$Columns() {
  }

  public static final SqlColumn a = new SqlColumn("tag", "TEXT NOT NULL");
  public static final SqlColumn b = new SqlColumn("row_id", "INTEGER NOT NULL");
}
