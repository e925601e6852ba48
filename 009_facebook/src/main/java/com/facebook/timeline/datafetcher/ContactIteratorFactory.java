/*
 * Wraps a contact cursor and its serialization in a new ContactIterator; the contact fetch task
 * builds its iterator here.
 */
package com.facebook.timeline.datafetcher;

import android.database.Cursor;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.iterator.ContactIterator;

public class ContactIteratorFactory {
  public static ContactIterator create(Cursor cursor, ContactSerialization serialization) {
    return new ContactIterator(cursor, serialization);
  }
}
