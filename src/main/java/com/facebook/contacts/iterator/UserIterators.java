package com.facebook.contacts.iterator;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Reads the users of stored contacts from the contacts store. Reading blocks: call it off the UI
 * thread.
 */
public class UserIterators {
  private final ContactCursors contactCursors;
  private final ContactSerialization serialization;

  @Inject
  public UserIterators(ContactCursors contactCursors, ContactSerialization serialization) {
    this.contactCursors = contactCursors;
    this.serialization = serialization;
  }

  public static UserIterators getInstance(InjectorLike injector) {
    return new UserIterators(
        ContactCursors.getInstance(injector), ContactSerialization.getInstance(injector));
  }

  /** The users of the contacts the query matches; the caller closes the iterator. */
  public UserIterator createIterator(ContactCursorsQuery query) {
    return new UserIterator(
        contactCursors.query(query, FbContactsContract.QueryType.CONTACT), serialization);
  }
}
