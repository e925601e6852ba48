/*
 * Content provider for the single contacts table. Each operation first checks that the uri's path
 * is the contract's contact path, then runs the matching call on the database from the injected
 * supplier. Inserts, and updates or deletes that change rows, notify observers of the uri. Query
 * cursors are registered for that uri, so open cursors learn of those changes. Both fields are
 * null until onInitialize has run the injection.
 */
package com.facebook.contacts.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.database.ContactsDatabaseSupplier;
import com.facebook.contacts.database.ContactsDbSchemaPart;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

/**
 * The contacts store: serves the contacts table of the contacts database under the contract's
 * uri. A row inserted for a profile already stored replaces the old row. Selections and their
 * arguments are handed to SQLite as given, so callers pass values as arguments.
 */
public class ContactsContentProvider extends com.facebook.content.PublicContentProvider {
  private static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.facebook.contacts";

  private ContactsDatabaseSupplier databaseSupplier;
  private FbContactsContract contract;

  @Inject
  public final void inject(ContactsDatabaseSupplier databaseSupplier, FbContactsContract contract) {
    this.databaseSupplier = databaseSupplier;
    this.contract = contract;
  }

  @Override
  protected void onInitialize() {
    // Fills both fields by calling inject; every other method here depends on them.
    FbInjector.get(getContext()).injectInstance(ContactsContentProvider.class, this);
  }

  @Override
  protected Cursor doQuery(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    checkUri(uri);
    Cursor cursor = getDatabase().query(ContactsDbSchemaPart.CONTACTS_TABLE,
        projection, selection, selectionArgs, null, null, sortOrder);
    // Registers the cursor against the caller's uri, so a later notifyChange on that uri marks it
    // as changed.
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
    // A row clashing with a stored one on a unique key is deleted and the new row inserted, rather
    // than the insert failing. The table uri is returned, not a per-row uri.
    getDatabase().insertWithOnConflict(ContactsDbSchemaPart.CONTACTS_TABLE, null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
    notifyChange(uri);
    return uri;
  }

  @Override
  protected int doDelete(Uri uri, String selection, String[] selectionArgs) {
    checkUri(uri);
    int count = getDatabase().delete(ContactsDbSchemaPart.CONTACTS_TABLE, selection, selectionArgs);
    // A delete that removes zero rows sends no notification, so observers are not woken for
    // nothing.
    if (count > 0) {
      notifyChange(uri);
    }
    return count;
  }

  @Override
  protected int doUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    checkUri(uri);
    int count = getDatabase().update(
        ContactsDbSchemaPart.CONTACTS_TABLE, values, selection, selectionArgs);
    if (count > 0) {
      notifyChange(uri);
    }
    return count;
  }

  private SQLiteDatabase getDatabase() {
    return databaseSupplier.getDatabase();
  }

  private void checkUri(Uri uri) {
    // Only the path is compared, so the uri's scheme, authority and query do not affect the check;
    // the path itself must match exactly.
    if (!contract.getUri(FbContactsContract.QueryType.CONTACT).getPath().equals(uri.getPath())) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  private void notifyChange(Uri uri) {
    getContext().getContentResolver().notifyChange(uri, null);
  }
}
