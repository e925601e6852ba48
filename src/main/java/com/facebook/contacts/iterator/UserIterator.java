package com.facebook.contacts.iterator;

import android.database.Cursor;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.util.ContactConverterUtil;
import com.facebook.user.model.User;

import javax.annotation.Nullable;

/**
 * The users of the rows of a contacts-store cursor: each contact as the user of its profile.
 * Close it when done (reading to the end closes it too).
 */
public class UserIterator extends CursorIterator<User> {
  private final ContactSerialization serialization;

  public UserIterator(@Nullable Cursor cursor, ContactSerialization serialization) {
    super(cursor);
    this.serialization = serialization;
  }

  @Override
  protected User createFromCursor(Cursor cursor) {
    Contact contact = serialization.deserializeContact(
        cursor.getString(cursor.getColumnIndexOrThrow(FbContactsContract.DATA)));
    // The profile's user comes first, as the users of the contact's keys are listed.
    return ContactConverterUtil.getUsers(contact).get(0);
  }
}
