/*
 * Defines the notifications table from the path and column constants of
 * GraphQLNotificationsContract, so its name and column set come from the contract rather than
 * being spelled out here.
 */
package com.facebook.notifications.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.ipc.notifications.GraphQLNotificationsContract.NotificationsTable.Columns;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;
import com.google.common.collect.ImmutableList;

/**
 * The "gql_notifications" table: one row per notification story, keyed by its cache id.
 */
public final class GraphQLNotificationsDbSchemaPart$NotificationsTable extends SqlTable {
  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      Columns.RECIPIENT_ID,
      Columns.CACHE_ID,
      Columns.STORY_ID,
      Columns.SEEN_STATE,
      Columns.UPDATED,
      Columns.CURSOR,
      Columns.STORY);

  GraphQLNotificationsDbSchemaPart$NotificationsTable() {
    // The contract's notifications path serves as the table name, and no key list is passed,
    // unlike for the push notifications table.
    super(GraphQLNotificationsContract.NOTIFICATIONS_PATH, ALL_COLUMNS);
  }
}
