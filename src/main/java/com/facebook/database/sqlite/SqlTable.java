package com.facebook.database.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a schema part: its name, columns and keys. The default upgrade drops the table and
 * creates it again, so tables that keep their rows across versions override onUpgrade.
 */
public class SqlTable {
  private final String name;
  private final ImmutableList<SqlColumn> columns;
  private final ImmutableList<? extends SqlKeys.SqlKey> keys;

  public SqlTable(String name, ImmutableList<SqlColumn> columns) {
    this(name, columns, ImmutableList.<SqlKeys.SqlKey>of());
  }

  public SqlTable(String name, ImmutableList<SqlColumn> columns, SqlKeys.SqlKey primaryKey) {
    this(name, columns, ImmutableList.of(primaryKey));
  }

  public SqlTable(
      String name, ImmutableList<SqlColumn> columns, ImmutableList<? extends SqlKeys.SqlKey> keys) {
    this.name = name;
    this.columns = columns;
    this.keys = keys;
  }

  public String getName() {
    return name;
  }

  public ImmutableList<SqlColumn> getColumns() {
    return columns;
  }

  public void onCreate(SQLiteDatabase database) {
    database.execSQL(createTableSql(name, columns, keys));
  }

  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    database.execSQL(dropTableSql(name));
    onCreate(database);
  }

  /**
   * Runs each time the database is opened, after the schema is up to date.
   */
  public void onOpen(SQLiteDatabase database) {
  }

  /**
   * Deletes every row; the table stays.
   */
  public void clearAllData(SQLiteDatabase database) {
    database.delete(name, null, null);
  }

  public static String createTableSql(
      String tableName,
      ImmutableList<SqlColumn> columns,
      ImmutableList<? extends SqlKeys.SqlKey> keys) {
    List<String> definitions = new ArrayList<String>();
    for (SqlColumn column : columns) {
      definitions.add(column.getDefinition());
    }
    for (SqlKeys.SqlKey key : keys) {
      definitions.add(key.getDefinition());
    }
    return "CREATE TABLE " + tableName + " (" + Joiner.on(", ").join(definitions) + ")";
  }

  public static String dropTableSql(String tableName) {
    return "DROP TABLE IF EXISTS " + tableName;
  }

  public static String createIndexSql(
      String tableName, String indexName, ImmutableList<SqlColumn> columns) {
    return "CREATE INDEX " + indexName + " ON " + tableName
        + " (" + Joiner.on(", ").join(columns) + ")";
  }
}
