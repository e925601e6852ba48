package com.facebook.notifications.lockscreen.db;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the push notifications table: one row per notification shown on the lock
 * screen, keyed by its tray id and tag.
 */
public enum PushNotificationsDbSchemaPart$PushNotificationsTable$Columns {
  NOTIFICATION_ID("notification_id", "INTEGER NOT NULL"),
  TAG("tag", "TEXT NOT NULL"),
  MESSAGE("message", "TEXT"),
  TIMESTAMP("timestamp", "INTEGER"),
  TYPE("type", "TEXT"),
  STORY_ID("story_id", "TEXT"),
  INTENT_URI("intent_uri", "TEXT"),
  EXTRA_DATA("extra_data", "TEXT");

  private final SqlColumn column;

  PushNotificationsDbSchemaPart$PushNotificationsTable$Columns(String name, String type) {
    this.column = new SqlColumn(name, type);
  }

  public String getColumnName() {
    return column.getName();
  }

  public SqlColumn getColumn() {
    return column;
  }
}
