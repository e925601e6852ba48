/*
 * Declares the models table's name and its two columns for the places schema part.
 */
package com.facebook.places.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "models" table: one stored model (its JSON) per model type.
 */
public final class PlacesDbSchemaPart$ModelsTable extends SqlTable {
  static final String TABLE_NAME = "models";
  /**
   * Model type is the primary key, so each type has at most one row.
   */
  static final SqlColumn MODEL_TYPE = new SqlColumn("model_type", "INTEGER PRIMARY KEY");
  static final SqlColumn MODEL_JSON = new SqlColumn("model_json", "TEXT");

  PlacesDbSchemaPart$ModelsTable() {
    super(TABLE_NAME, ImmutableList.of(MODEL_TYPE, MODEL_JSON));
  }
}
