package com.facebook.abtest.qe.db;

/**
 * Where a stored experiment came from: the server's assignment, or a group a trusted user chose
 * on the device. An override is read in place of the server's row.
 */
public enum DataSource {
  SERVER("server"),
  OVERRIDE("override");

  public final String dbName;

  DataSource(String dbName) {
    this.dbName = dbName;
  }

  public static DataSource fromDbName(String dbName) {
    for (DataSource source : values()) {
      if (source.dbName.equals(dbName)) {
        return source;
      }
    }
    throw new IllegalArgumentException("Unknown data source: " + dbName);
  }
}
