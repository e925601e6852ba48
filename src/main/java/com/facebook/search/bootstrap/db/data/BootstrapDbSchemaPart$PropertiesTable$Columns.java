package com.facebook.search.bootstrap.db.data;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the properties table: one row per {@link BootstrapDbProperties} key.
 */
public final class BootstrapDbSchemaPart$PropertiesTable$Columns {
  public static final SqlColumn KEY = new SqlColumn("key", "TEXT PRIMARY KEY");
  public static final SqlColumn VALUE = new SqlColumn("value", "TEXT");

  private BootstrapDbSchemaPart$PropertiesTable$Columns() {
  }
}
