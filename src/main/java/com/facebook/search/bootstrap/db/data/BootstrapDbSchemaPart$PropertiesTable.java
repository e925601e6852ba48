package com.facebook.search.bootstrap.db.data;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "properties" table: facts about the stored data, such as the SDK it was written under.
 */
public final class BootstrapDbSchemaPart$PropertiesTable extends SqlTable {
  public static final String TABLE_NAME = "properties";

  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      BootstrapDbSchemaPart$PropertiesTable$Columns.KEY,
      BootstrapDbSchemaPart$PropertiesTable$Columns.VALUE);

  BootstrapDbSchemaPart$PropertiesTable() {
    super(TABLE_NAME, ALL_COLUMNS);
  }
}
