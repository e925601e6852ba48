/*
 * Serves a read-only content provider that lists protocol versions. Initialization injects the
 * package name and a PlatformConfig, then registers authority
 * "<package>.provider.PlatformProvider" with path "versions" as match code 1. doQuery turns that
 * URI into a one-column "version" cursor built from the config and rejects every other URI;
 * delete, type lookup, insert and update all throw UnsupportedOperationException.
 */
package com.facebook.platform.common.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.facebook.common.android.PackageName;
import com.facebook.content.PublicContentProvider;
import com.facebook.inject.FbInjector;
import com.facebook.platform.common.config.PlatformConfig;

import javax.inject.Inject;

public class PlatformProviderBase extends PublicContentProvider {
  /**
   * Static, so the package name injected into one instance is shared by every instance; it has to
   * be set before onInitialize builds the authority string.
   */
  private static String packageName;
  private static final UriMatcher uriMatcher = new UriMatcher(-1);
  private PlatformConfig config;

  @Inject
  public final void injectDependencies(@PackageName String packageName, PlatformConfig config) {
    PlatformProviderBase.packageName = packageName;
    this.config = config;
  }

  @Override
  protected void onInitialize() {
    super.onInitialize();
    // Injection has to come first: the authority built below reads packageName, which would
    // otherwise still be null.
    FbInjector.inject(PlatformProviderBase.class, this);
    String s = packageName + ".provider.PlatformProvider";
    uriMatcher.addURI(s, "versions", 1);
  }

  public synchronized Cursor doQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    switch (uriMatcher.match(uri)) {
      case 1:
        // One row per supported protocol version
        MatrixCursor cursor = new MatrixCursor(new String[] { "version" } );
        for (Integer version : config.getProtocolVersions()) {
          cursor.addRow(new Integer[] { version } );
        }
        return cursor;
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  public int doDelete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  public String doGetType(Uri uri) {
    throw new UnsupportedOperationException();
  }

  public Uri doInsert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  public int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
