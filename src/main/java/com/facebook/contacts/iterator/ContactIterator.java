package com.facebook.contacts.iterator;

import android.database.Cursor;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.Contact;

import javax.annotation.Nullable;

/**
 * The contacts of the rows of a contacts-store cursor. Close it when done (reading to the end
 * closes it too).
 */
public class ContactIterator extends CursorIterator<Contact> {
  private final ContactSerialization serialization;

  public ContactIterator(@Nullable Cursor cursor, ContactSerialization serialization) {
    super(cursor);
    this.serialization = serialization;
  }

  @Override
  protected Contact createFromCursor(Cursor cursor) {
    return serialization.deserializeContact(
        cursor.getString(cursor.getColumnIndexOrThrow(FbContactsContract.DATA)));
  }
}
