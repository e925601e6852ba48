package com.facebook.search.bootstrap.db.data;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the entities table: one row per bootstrap entity, keyed by a local row id that
 * the id index and the entities data table refer to.
 */
public final class BootstrapDbSchemaPart$EntitiesTable$Columns {
  public static final SqlColumn ID = new SqlColumn("_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
  public static final SqlColumn FBID = new SqlColumn("fbid", "TEXT UNIQUE");
  public static final SqlColumn NAME = new SqlColumn("name", "TEXT");
  public static final SqlColumn TYPE = new SqlColumn("type", "TEXT");
  public static final SqlColumn PICTURE_URI = new SqlColumn("picture_uri", "TEXT");
  public static final SqlColumn PATH = new SqlColumn("path", "TEXT");
  public static final SqlColumn CATEGORY = new SqlColumn("category", "TEXT");
  /** 1 when the entity is verified, else 0. */
  public static final SqlColumn IS_VERIFIED = new SqlColumn("is_verified", "INTEGER");
  /** Lower is better: results are ordered by it. */
  public static final SqlColumn COST = new SqlColumn("cost", "REAL");
  public static final SqlColumn SUBTEXT = new SqlColumn("subtext", "TEXT");
  /** 1 when the viewer is connected to the entity (friend, fan, member), else 0. */
  public static final SqlColumn IS_CONNECTED = new SqlColumn("is_connected", "INTEGER");

  private BootstrapDbSchemaPart$EntitiesTable$Columns() {
  }
}
