/*
 * onCreate reports success without doing any work. Every public operation is final and calls
 * ensureInitialized before it delegates, so no subclass operation can bypass the setup step.
 */
package com.facebook.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content provider that other apps may query. Setup runs once, on first use rather than at
 * process start, and each operation goes to its doXxx method.
 */
public abstract class PublicContentProvider extends ContentProvider {

  /**
   * Read and written only under this object's lock, through ensureInitialized.
   */
  private boolean initialized;

  @Override
  public final boolean onCreate() {
    return true;
  }

  /**
   * Called once before the first operation.
   */
  protected void onInitialize() {
  }

  /**
   * Synchronized so that concurrent first calls run onInitialize once, and later callers wait
   * until it returns. The flag is set before the call, so if onInitialize throws, no later
   * operation runs it again.
   */
  private synchronized void ensureInitialized() {
    if (!initialized) {
      initialized = true;
      onInitialize();
    }
  }

  @Override
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    ensureInitialized();
    return doQuery(uri, projection, selection, selectionArgs, sortOrder);
  }

  @Override
  public final String getType(Uri uri) {
    ensureInitialized();
    return doGetType(uri);
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    ensureInitialized();
    return doInsert(uri, values);
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    ensureInitialized();
    return doDelete(uri, selection, selectionArgs);
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    ensureInitialized();
    return doUpdate(uri, values, selection, selectionArgs);
  }

  protected abstract Cursor doQuery(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

  protected abstract String doGetType(Uri uri);

  protected abstract Uri doInsert(Uri uri, ContentValues values);

  protected abstract int doDelete(Uri uri, String selection, String[] selectionArgs);

  protected abstract int doUpdate(
      Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
