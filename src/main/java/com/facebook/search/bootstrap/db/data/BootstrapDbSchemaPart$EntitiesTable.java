/*
 * Defines the SQLite "entities" table by handing its table name and its column list to the
 * SqlTable base. BootstrapDbSchemaPart builds one instance as part of the bootstrap schema.
 */
package com.facebook.search.bootstrap.db.data;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "entities" table: one row per bootstrap entity.
 */
public final class BootstrapDbSchemaPart$EntitiesTable extends SqlTable {
  public static final String TABLE_NAME = "entities";

  /**
   * Lists every column of the Columns holder, eleven in all. A column added to the holder but not
   * to this list is never passed to SqlTable.
   */
  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      BootstrapDbSchemaPart$EntitiesTable$Columns.ID,
      BootstrapDbSchemaPart$EntitiesTable$Columns.FBID,
      BootstrapDbSchemaPart$EntitiesTable$Columns.NAME,
      BootstrapDbSchemaPart$EntitiesTable$Columns.TYPE,
      BootstrapDbSchemaPart$EntitiesTable$Columns.PICTURE_URI,
      BootstrapDbSchemaPart$EntitiesTable$Columns.PATH,
      BootstrapDbSchemaPart$EntitiesTable$Columns.CATEGORY,
      BootstrapDbSchemaPart$EntitiesTable$Columns.IS_VERIFIED,
      BootstrapDbSchemaPart$EntitiesTable$Columns.COST,
      BootstrapDbSchemaPart$EntitiesTable$Columns.SUBTEXT,
      BootstrapDbSchemaPart$EntitiesTable$Columns.IS_CONNECTED);

  BootstrapDbSchemaPart$EntitiesTable() {
    super(TABLE_NAME, ALL_COLUMNS);
  }
}
