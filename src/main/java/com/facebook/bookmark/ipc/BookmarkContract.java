package com.facebook.bookmark.ipc;

import android.net.Uri;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The bookmarks (the shortcuts of the app's menu) kept on the device, and the content URIs their
 * tables are reached through: the bookmarks of each group, the order of the groups, and the one
 * row of sync state. Deleting through {@link #CONTENT_URI} clears all three.
 */
public final class BookmarkContract {
  public static final String AUTHORITY = "com.facebook.bookmark";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  private BookmarkContract() {
  }

  public static final class BookmarksTable {
    public static final String TABLE_NAME = "bookmarks";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(BookmarkContract.CONTENT_URI, TABLE_NAME);

    /** Where bookmark rows are updated in place (their position). */
    public static final Uri UPDATE_URI = Uri.withAppendedPath(CONTENT_URI, "update");

    private BookmarksTable() {
    }

    public static final class Columns {
      public static final SqlColumn BOOKMARK_ID = new SqlColumn("bookmark_id", "INTEGER");
      public static final SqlColumn NAME = new SqlColumn("name", "TEXT");
      public static final SqlColumn PIC = new SqlColumn("pic", "TEXT");
      public static final SqlColumn TYPE = new SqlColumn("type", "TEXT");
      public static final SqlColumn URL = new SqlColumn("url", "TEXT");
      public static final SqlColumn CLIENT_TOKEN = new SqlColumn("client_token", "TEXT");
      public static final SqlColumn POSITION = new SqlColumn("position", "INTEGER");
      public static final SqlColumn GROUP_ID = new SqlColumn("group_id", "TEXT");
      public static final SqlColumn SORT_ORDER = new SqlColumn("sort_order", "INTEGER");
      public static final SqlColumn PINNED = new SqlColumn("pinned", "INTEGER");

      private Columns() {
      }
    }
  }

  public static final class BookmarkGroupOrderTable {
    public static final String TABLE_NAME = "group_order";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(BookmarkContract.CONTENT_URI, TABLE_NAME);

    private BookmarkGroupOrderTable() {
    }

    public static final class Columns {
      public static final SqlColumn GROUP_ID = new SqlColumn("group_id", "TEXT PRIMARY KEY");
      public static final SqlColumn POSITION = new SqlColumn("position", "INTEGER");
      public static final SqlColumn NAME = new SqlColumn("name", "TEXT");
      public static final SqlColumn DESKTOP_VERSION = new SqlColumn("desktop_version", "INTEGER");
      public static final SqlColumn PINNED_COUNT = new SqlColumn("pinned_count", "INTEGER");

      private Columns() {
      }
    }
  }

  /** One row: the id of the last full sync and when the bookmarks were last saved. */
  public static final class BookmarkSyncStatusTable {
    public static final String TABLE_NAME = "sync_status";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(BookmarkContract.CONTENT_URI, TABLE_NAME);

    private BookmarkSyncStatusTable() {
    }

    public static final class Columns {
      public static final SqlColumn SYNC_ID = new SqlColumn("sync_id", "INTEGER");
      public static final SqlColumn LAST_SYNC_TIME = new SqlColumn("last_sync_time", "INTEGER");

      private Columns() {
      }
    }
  }
}
