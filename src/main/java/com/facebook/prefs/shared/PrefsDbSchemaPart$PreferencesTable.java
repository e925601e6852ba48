package com.facebook.prefs.shared;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "preferences" table: one row per preference, its key path, value type and value as text.
 */
public final class PrefsDbSchemaPart$PreferencesTable extends SqlTable {
  static final String TABLE_NAME = "preferences";
  static final SqlColumn KEY = new SqlColumn("key", "TEXT PRIMARY KEY");
  static final SqlColumn TYPE = new SqlColumn("type", "INTEGER");
  static final SqlColumn VALUE = new SqlColumn("value", "TEXT");

  PrefsDbSchemaPart$PreferencesTable() {
    super(TABLE_NAME, ImmutableList.of(KEY, TYPE, VALUE));
  }
}
