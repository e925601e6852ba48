package com.facebook.graphql.cursor.database;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the connections table: one row per edge of a paged connection, in the session
 * the connection was fetched for. Rows of a session sort by their sort key (the edge's cursor);
 * each insert is one chunk, whose first and last rows are marked.
 */
public final class GraphCursorDatabaseContract$ConnectionsTable$Columns {
  private GraphCursorDatabaseContract$ConnectionsTable$Columns() {
  }

  public static final SqlColumn a = new SqlColumn("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
  public static final SqlColumn b = new SqlColumn("session_id", "TEXT NOT NULL");
  public static final SqlColumn c = new SqlColumn("sort_key", "TEXT");
  public static final SqlColumn d = new SqlColumn("next_cursor", "TEXT");
  public static final SqlColumn e = new SqlColumn("model_class", "TEXT");
  public static final SqlColumn f = new SqlColumn("model_data", "BLOB");
  public static final SqlColumn g = new SqlColumn("version", "INTEGER NOT NULL DEFAULT 0");
  public static final SqlColumn h = new SqlColumn("inserted_at", "INTEGER");
  public static final SqlColumn i = new SqlColumn("updated_at", "INTEGER");
  public static final SqlColumn j = new SqlColumn("chunk_number", "INTEGER");
  public static final SqlColumn k = new SqlColumn("is_chunk_start", "INTEGER NOT NULL DEFAULT 0");
  public static final SqlColumn l = new SqlColumn("is_chunk_end", "INTEGER NOT NULL DEFAULT 0");
}
