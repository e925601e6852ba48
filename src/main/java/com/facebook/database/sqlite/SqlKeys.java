package com.facebook.database.sqlite;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

/**
 * Table constraints that a {@link SqlTable} adds after its columns.
 */
public final class SqlKeys {
  private SqlKeys() {
  }

  /**
   * One constraint clause of a CREATE TABLE statement.
   */
  public abstract static class SqlKey {
    public abstract String getDefinition();
  }

  /**
   * The table's primary key over one or more columns.
   */
  public static class PrimaryKey extends SqlKey {
    private final ImmutableList<SqlColumn> columns;

    public PrimaryKey(ImmutableList<SqlColumn> columns) {
      this.columns = columns;
    }

    @Override
    public String getDefinition() {
      return "PRIMARY KEY (" + Joiner.on(", ").join(columns) + ")";
    }
  }
}
