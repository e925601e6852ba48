/*
 * Defines the entities_data table, its two columns and an index on token.
 */
package com.facebook.search.bootstrap.db.data;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "entities_data" table: the tokens of each entity, indexed by token for prefix lookups.
 */
public final class BootstrapDbSchemaPart$EntitiesDataTable extends SqlTable {
  public static final String TABLE_NAME = "entities_data";

  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      BootstrapDbSchemaPart$EntitiesDataTable$Columns.ENTITY_ID,
      BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN);

  BootstrapDbSchemaPart$EntitiesDataTable() {
    super(TABLE_NAME, ALL_COLUMNS);
  }

  /**
   * super.onCreate runs first so the table exists before its index is built on it; the index lets
   * a range test such as token >= ? AND token < ? seek instead of scanning.
   */
  @Override
  public void onCreate(SQLiteDatabase database) {
    super.onCreate(database);
    database.execSQL(createIndexSql(TABLE_NAME, "entities_data_token_index",
        ImmutableList.of(BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN)));
  }
}
