/*
 * Maps content URIs under the bookmark authority to three SQLite tables and runs queries and
 * writes on them through one SQLiteOpenHelper created in onInitialize. Each call finds its table
 * with tableOf, which rejects the bare authority URI; only delete accepts that URI, and there it
 * wipes the bookmarks and the group order and reseeds the sync row. Writes notify observers of the
 * URI they came in on, and query cursors watch that same URI. The sync row can be changed only
 * through update, because insert and delete on it throw.
 */
package com.facebook.bookmark.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.facebook.bookmark.ipc.BookmarkContract;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarkGroupOrderTable;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarkSyncStatusTable;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarksTable;
import com.facebook.content.PublicContentProvider;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * Serves the tables of {@link BookmarkContract} from the "bookmarks_db" database. A batch of
 * operations is applied in one transaction. The sync status table always holds one row.
 */
public class BookmarkProvider extends PublicContentProvider {
  private static final String DATABASE_NAME = "bookmarks_db";
  /**
   * Raising this makes DatabaseHelper.onUpgrade run on existing databases, and that also zeroes
   * the sync row.
   */
  private static final int DATABASE_VERSION = 1;

  private static final int ALL = 0;
  private static final int BOOKMARKS = 1;
  private static final int BOOKMARKS_UPDATE = 2;
  private static final int GROUP_ORDER = 3;
  private static final int SYNC_STATUS = 4;

  private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(BookmarkContract.AUTHORITY, null, ALL);
    URI_MATCHER.addURI(BookmarkContract.AUTHORITY, BookmarksTable.TABLE_NAME, BOOKMARKS);
    // The update path resolves to the same bookmarks table as the table URI, in tableOf and in
    // doGetType.
    URI_MATCHER.addURI(
        BookmarkContract.AUTHORITY, BookmarksTable.TABLE_NAME + "/update", BOOKMARKS_UPDATE);
    URI_MATCHER.addURI(BookmarkContract.AUTHORITY, BookmarkGroupOrderTable.TABLE_NAME, GROUP_ORDER);
    URI_MATCHER.addURI(BookmarkContract.AUTHORITY, BookmarkSyncStatusTable.TABLE_NAME, SYNC_STATUS);
  }

  /**
   * Keyed on group id plus bookmark id, so one bookmark can sit in several groups, and inserting
   * an existing pair replaces that row.
   */
  private static final SqlTable BOOKMARKS_TABLE = new SqlTable(
      BookmarksTable.TABLE_NAME,
      ImmutableList.of(
          BookmarksTable.Columns.BOOKMARK_ID,
          BookmarksTable.Columns.NAME,
          BookmarksTable.Columns.PIC,
          BookmarksTable.Columns.TYPE,
          BookmarksTable.Columns.URL,
          BookmarksTable.Columns.CLIENT_TOKEN,
          BookmarksTable.Columns.POSITION,
          BookmarksTable.Columns.GROUP_ID,
          BookmarksTable.Columns.SORT_ORDER,
          BookmarksTable.Columns.PINNED),
      new SqlKeys.PrimaryKey(ImmutableList.of(
          BookmarksTable.Columns.GROUP_ID, BookmarksTable.Columns.BOOKMARK_ID)));

  /**
   * No key is listed here, but the group id column's type string declares it the primary key, so
   * inserts replace by group id.
   */
  private static final SqlTable GROUP_ORDER_TABLE = new SqlTable(
      BookmarkGroupOrderTable.TABLE_NAME,
      ImmutableList.of(
          BookmarkGroupOrderTable.Columns.GROUP_ID,
          BookmarkGroupOrderTable.Columns.POSITION,
          BookmarkGroupOrderTable.Columns.NAME,
          BookmarkGroupOrderTable.Columns.DESKTOP_VERSION,
          BookmarkGroupOrderTable.Columns.PINNED_COUNT));

  /**
   * There is no key, so resetSyncStatus, not the schema, keeps this table at one row.
   */
  private static final SqlTable SYNC_STATUS_TABLE = new SqlTable(
      BookmarkSyncStatusTable.TABLE_NAME,
      ImmutableList.<SqlColumn>of(
          BookmarkSyncStatusTable.Columns.SYNC_ID,
          BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME));

  /**
   * Null until onInitialize runs, which is why applyBatch checks it first.
   */
  private SQLiteOpenHelper openHelper;

  @Override
  protected void onInitialize() {
    openHelper = new DatabaseHelper(getContext());
  }

  @Override
  protected Cursor doQuery(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor cursor = openHelper.getReadableDatabase()
        .query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
    // Lets the cursor see the notifyChange calls that writes send on the same URI.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  protected String doGetType(Uri uri) {
    // For example, the bookmarks and bookmarks/update URIs both give
    // vnd.android.cursor.dir/vnd.facebook.bookmark.bookmarks, and the bare authority throws.
    return "vnd.android.cursor.dir/vnd.facebook.bookmark." + tableOf(uri);
  }

  @Override
  protected Uri doInsert(Uri uri, ContentValues values) {
    String table = tableOf(uri);
    // A second sync row would break the one-row rule, so only update reaches that table.
    if (SYNC_STATUS_TABLE.getName().equals(table)) {
      throw new IllegalArgumentException("The sync status row is only updated: " + uri);
    }
    // CONFLICT_REPLACE turns a repeated primary key into a replacement, so saving a bookmark again
    // overwrites its row.
    openHelper.getWritableDatabase()
        .insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    notifyChange(uri);
    // Returns the table URI it was given, not a URI for the new row.
    return uri;
  }

  @Override
  protected int doDelete(Uri uri, String selection, String[] selectionArgs) {
    SQLiteDatabase db = openHelper.getWritableDatabase();
    int count;
    // The bare authority clears everything, and any selection and its arguments are ignored.
    if (URI_MATCHER.match(uri) == ALL) {
      db.beginTransaction();
      try {
        // The count covers the bookmark and group order rows only; the reseeded sync row is not
        // counted.
        count = db.delete(BOOKMARKS_TABLE.getName(), null, null)
            + db.delete(GROUP_ORDER_TABLE.getName(), null, null);
        // The reset happens inside the same transaction, so a failure leaves all three tables as
        // they were.
        resetSyncStatus(db);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } else {
      String table = tableOf(uri);
      if (SYNC_STATUS_TABLE.getName().equals(table)) {
        throw new IllegalArgumentException("The sync status row is only updated: " + uri);
      }
      count = db.delete(table, selection, selectionArgs);
    }
    // Notifies even when nothing was deleted, unlike doUpdate.
    notifyChange(uri);
    return count;
  }

  @Override
  protected int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // The sync status table is allowed here; this is the only way to change its row.
    int count = openHelper.getWritableDatabase()
        .update(tableOf(uri), values, selection, selectionArgs);
    // An update that matches no rows sends no notification.
    if (count > 0) {
      notifyChange(uri);
    }
    return count;
  }

  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    if (openHelper == null) {
      // The first operation initializes the provider; the database is needed before it.
      query(BookmarkSyncStatusTable.CONTENT_URI, null, null, null, null).close();
    }
    // Opening the writable database may create it, and then onCreate runs and seeds the sync row.
    SQLiteDatabase db = openHelper.getWritableDatabase();
    // Writes that the operations make on this database join this transaction, including the nested
    // one in a full delete; an exception skips setTransactionSuccessful, so the whole batch rolls
    // back.
    db.beginTransaction();
    try {
      ContentProviderResult[] results = super.applyBatch(operations);
      db.setTransactionSuccessful();
      return results;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Throws IllegalArgumentException for the bare authority and for unmatched URIs.
   */
  private static String tableOf(Uri uri) {
    switch (URI_MATCHER.match(uri)) {
      case BOOKMARKS:
      case BOOKMARKS_UPDATE:
        return BOOKMARKS_TABLE.getName();
      case GROUP_ORDER:
        return GROUP_ORDER_TABLE.getName();
      case SYNC_STATUS:
        return SYNC_STATUS_TABLE.getName();
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  /**
   * Deletes whatever sync rows exist and inserts one with sync id 0 and last sync time 0.
   */
  private static void resetSyncStatus(SQLiteDatabase db) {
    db.delete(SYNC_STATUS_TABLE.getName(), null, null);
    ContentValues values = new ContentValues();
    values.put(BookmarkSyncStatusTable.Columns.SYNC_ID.getName(), 0L);
    values.put(BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME.getName(), 0L);
    db.insert(SYNC_STATUS_TABLE.getName(), null, values);
  }

  private void notifyChange(Uri uri) {
    getContext().getContentResolver().notifyChange(uri, null);
  }

  /**
   * Creates the tables on first open and runs onUpgrade when DATABASE_VERSION rises above the
   * version stored in the database.
   */
  private static class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      BOOKMARKS_TABLE.onCreate(db);
      GROUP_ORDER_TABLE.onCreate(db);
      SYNC_STATUS_TABLE.onCreate(db);
      resetSyncStatus(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      BOOKMARKS_TABLE.onUpgrade(db, oldVersion, newVersion);
      GROUP_ORDER_TABLE.onUpgrade(db, oldVersion, newVersion);
      SYNC_STATUS_TABLE.onUpgrade(db, oldVersion, newVersion);
      // After any upgrade the sync row is reset, so sync id and last sync time read 0 again.
      resetSyncStatus(db);
    }
  }
}
