/*
 * Names the experiments database and its single table, and builds the table's CREATE statement
 * from the column enum, so the enum's order and type strings are the schema. Each column's SQLite
 * type text, including NOT NULL and defaults, is copied into the statement verbatim.
 */
package com.facebook.abtest.qe.db;

/**
 * The database of the experiments stored for the app's users.
 */
public class QuickExperimentContract {

  public static final String DATABASE_NAME = "quick_experiments";
  /**
   * Raising this makes QuickExperimentDbSupplier.onUpgrade drop and recreate the table, losing
   * every stored row.
   */
  public static final int DATABASE_VERSION = 1;

  public static class ExperimentsTable {

    public static final String TABLE_NAME = "experiments";

    public enum Columns {
      USER_ID_HASH("user_id_hash", "TEXT"),
      NAME("name", "TEXT NOT NULL"),
      GROUP_NAME("group_name", "TEXT"),
      HASH("hash", "TEXT"),
      IS_IN_EXPERIMENT("is_in_experiment", "INTEGER NOT NULL DEFAULT 0"),
      IS_LOCKED("is_locked", "INTEGER NOT NULL DEFAULT 0"),
      TAG("tag", "TEXT"),
      FETCH_TIME("fetch_time", "INTEGER NOT NULL DEFAULT 0"),
      CUSTOM_CONTENT("custom_content", "TEXT"),
      DATA_SOURCE("data_source", "TEXT NOT NULL"),
      META_INFO("meta_info", "TEXT");

      private final String name;
      private final String type;

      Columns(String name, String type) {
        this.name = name;
        this.type = type;
      }

      public String getName() {
        return name;
      }

      public String getType() {
        return type;
      }
    }

    /**
     * One row per user, experiment and source; storing a row again replaces it.
     */
    static String createTableSql() {
      StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_NAME).append(" (");
      // Each column is followed by a comma, which the UNIQUE clause appended after the loop relies
      // on.
      for (Columns column : Columns.values()) {
        sql.append(column.getName()).append(' ').append(column.getType()).append(", ");
      }
      // With REPLACE, inserting a row for an existing user hash, name and source deletes the old
      // row first; because the source is part of the key, a server row and an override row for one
      // experiment coexist.
      sql.append("UNIQUE (")
          .append(Columns.USER_ID_HASH.getName()).append(", ")
          .append(Columns.NAME.getName()).append(", ")
          .append(Columns.DATA_SOURCE.getName())
          .append(") ON CONFLICT REPLACE)");
      return sql.toString();
    }
  }
}
