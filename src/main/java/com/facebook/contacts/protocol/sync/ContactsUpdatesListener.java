package com.facebook.contacts.protocol.sync;

import com.facebook.contacts.graphql.Contact;
import com.google.common.collect.ImmutableList;

/**
 * Hears the contacts a contacts sync changed, once the sync has applied all its deltas. Bound as
 * a multibinding; the contacts sync hands each binding the same list.
 */
public interface ContactsUpdatesListener {
  void handleContacts(ImmutableList<Contact> contacts);
}
