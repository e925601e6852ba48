package com.facebook.database.supplier;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * A named, versioned part of a database's schema, made of tables. The supplier that owns the
 * database records each part's version and calls onCreate for a part it has not seen and
 * onUpgrade when the recorded version differs.
 */
public class TablesDbSchemaPart {
  private final String name;
  private final int version;
  private final ImmutableList<? extends SqlTable> tables;

  public TablesDbSchemaPart(String name, int version, ImmutableList<? extends SqlTable> tables) {
    this.name = name;
    this.version = version;
    this.tables = tables;
  }

  public String getName() {
    return name;
  }

  public int getVersion() {
    return version;
  }

  public ImmutableList<? extends SqlTable> getTables() {
    return tables;
  }

  public void onCreate(SQLiteDatabase database) {
    for (SqlTable table : tables) {
      table.onCreate(database);
    }
  }

  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    for (SqlTable table : tables) {
      table.onUpgrade(database, oldVersion, newVersion);
    }
  }

  public void onOpen(SQLiteDatabase database) {
    for (SqlTable table : tables) {
      table.onOpen(database);
    }
  }

  public void clearAllData(SQLiteDatabase database) {
    for (SqlTable table : tables) {
      table.clearAllData(database);
    }
  }
}
