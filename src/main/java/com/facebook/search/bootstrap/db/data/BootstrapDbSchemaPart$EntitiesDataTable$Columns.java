package com.facebook.search.bootstrap.db.data;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the entities data table: the search tokens of each entity, one row per token.
 */
public final class BootstrapDbSchemaPart$EntitiesDataTable$Columns {
  /** The {@link BootstrapDbSchemaPart$EntitiesTable$Columns#ID} of the entity. */
  public static final SqlColumn ENTITY_ID = new SqlColumn("entity_id", "INTEGER");
  /** A normalized word the entity is found by. */
  public static final SqlColumn TOKEN = new SqlColumn("token", "TEXT");

  private BootstrapDbSchemaPart$EntitiesDataTable$Columns() {
  }
}
