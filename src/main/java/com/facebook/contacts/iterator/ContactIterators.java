package com.facebook.contacts.iterator;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Reads contacts from the contacts store. Reading blocks: call it off the UI thread.
 */
public class ContactIterators {
  private final ContactCursors contactCursors;
  private final ContactSerialization serialization;

  @Inject
  public ContactIterators(ContactCursors contactCursors, ContactSerialization serialization) {
    this.contactCursors = contactCursors;
    this.serialization = serialization;
  }

  public static ContactIterators getInstance(InjectorLike injector) {
    return new ContactIterators(
        ContactCursors.getInstance(injector), ContactSerialization.getInstance(injector));
  }

  /** The contacts the query matches; the caller closes the iterator. */
  public ContactIterator query(ContactCursorsQuery query) {
    return new ContactIterator(
        contactCursors.query(query, FbContactsContract.QueryType.CONTACT), serialization);
  }
}
