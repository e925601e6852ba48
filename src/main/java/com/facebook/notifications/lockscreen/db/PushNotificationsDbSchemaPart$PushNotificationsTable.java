/*
 * Builds the table's column list from the Columns enum and declares a composite primary key over
 * notification id and tag.
 */
package com.facebook.notifications.lockscreen.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "push_notifications" table. A notification shown again under the same id and tag replaces
 * its row.
 */
public final class PushNotificationsDbSchemaPart$PushNotificationsTable extends SqlTable {
  public static final String TABLE_NAME = "push_notifications";

  /**
   * Computed once, when the class loads, from the enum in declaration order, so adding an enum
   * constant also adds a column here.
   */
  static final ImmutableList<SqlColumn> ALL_COLUMNS = allColumns();

  PushNotificationsDbSchemaPart$PushNotificationsTable() {
    // The key needs both parts: the same notification id under two different tags gives two rows.
    super(
        TABLE_NAME,
        ALL_COLUMNS,
        new SqlKeys.PrimaryKey(ImmutableList.of(
            PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.NOTIFICATION_ID.getColumn(),
            PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.TAG.getColumn())));
  }

  private static ImmutableList<SqlColumn> allColumns() {
    ImmutableList.Builder<SqlColumn> columns = ImmutableList.builder();
    for (PushNotificationsDbSchemaPart$PushNotificationsTable$Columns column :
        PushNotificationsDbSchemaPart$PushNotificationsTable$Columns.values()) {
      columns.add(column.getColumn());
    }
    return columns.build();
  }
}
