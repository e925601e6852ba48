/*
 * Every operation first checks that the URI path matches the contract's, then works on the
 * database from the supplier. Writes then notify observers of that URI. Queries register their
 * cursor on the same URI, so a later insert, delete or update tells open cursors to reload. The
 * injected fields stay null until onInitialize runs.
 */
package com.facebook.notifications.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.facebook.inject.FbInjector;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;
import com.facebook.notifications.db.GraphQLNotificationsDatabaseSupplier;

import javax.inject.Inject;

/**
 * Serves the notifications table of the notifications database under the contract's URI. Rows
 * inserted with a cache id already present replace the old row.
 */
public class NotificationsContentProvider extends com.facebook.content.PublicContentProvider {
  private static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.facebook.notifications";

  private GraphQLNotificationsDatabaseSupplier databaseSupplier;
  private GraphQLNotificationsContract contract;

  @Inject
  public final void inject(
      GraphQLNotificationsDatabaseSupplier databaseSupplier,
      GraphQLNotificationsContract contract) {
    this.databaseSupplier = databaseSupplier;
    this.contract = contract;
  }

  @Override
  protected void onInitialize() {
    // Fills databaseSupplier and contract through inject(); nothing else sets them.
    FbInjector.get(getContext()).injectInstance(NotificationsContentProvider.class, this);
  }

  @Override
  protected Cursor doQuery(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    checkUri(uri);
    Cursor cursor = getDatabase().query(GraphQLNotificationsContract.NOTIFICATIONS_PATH,
        projection, selection, selectionArgs, null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  protected String doGetType(Uri uri) {
    checkUri(uri);
    return CONTENT_TYPE;
  }

  @Override
  protected Uri doInsert(Uri uri, ContentValues values) {
    checkUri(uri);
    // CONFLICT_REPLACE deletes a row that clashes on a unique constraint and inserts the new one.
    // The URI passed in is returned, not a per-row URI.
    getDatabase().insertWithOnConflict(GraphQLNotificationsContract.NOTIFICATIONS_PATH, null,
        values, SQLiteDatabase.CONFLICT_REPLACE);
    notifyChange(uri);
    return uri;
  }

  @Override
  protected int doDelete(Uri uri, String selection, String[] selectionArgs) {
    checkUri(uri);
    int count = getDatabase().delete(
        GraphQLNotificationsContract.NOTIFICATIONS_PATH, selection, selectionArgs);
    // Observers are notified even when nothing was deleted.
    notifyChange(uri);
    return count;
  }

  @Override
  protected int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    checkUri(uri);
    int count = getDatabase().update(
        GraphQLNotificationsContract.NOTIFICATIONS_PATH, values, selection, selectionArgs);
    // Unlike delete, an update that matched no rows sends no change notice.
    if (count > 0) {
      notifyChange(uri);
    }
    return count;
  }

  private SQLiteDatabase getDatabase() {
    return this.databaseSupplier.getDatabase();
  }

  private void checkUri(Uri uri) {
    // Only the path is compared, so the authority and query of the URI are ignored. Any other path
    // throws IllegalArgumentException.
    if (!this.contract.notificationsUri.getPath().equals(uri.getPath())) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  private void notifyChange(Uri uri) {
    getContext().getContentResolver().notifyChange(uri, null);
  }
}
