package com.facebook.database.sqlite;

import android.database.Cursor;

/**
 * A column of a {@link SqlTable}: its name and its SQLite type ("TEXT", "INTEGER PRIMARY KEY",
 * ...). The name is what selections, projections and ContentValues use, so toString gives it.
 */
public class SqlColumn {
  private final String name;
  private final String type;

  public SqlColumn(String name, String type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  /**
   * The column's part of a CREATE TABLE statement.
   */
  public String getDefinition() {
    return name + " " + type;
  }

  /**
   * The index of this column in the cursor; throws if the cursor's projection lacks it.
   */
  public int getColumnIndex(Cursor cursor) {
    return cursor.getColumnIndexOrThrow(name);
  }

  @Override
  public String toString() {
    return name;
  }
}
