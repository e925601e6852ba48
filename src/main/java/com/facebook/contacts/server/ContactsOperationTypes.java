package com.facebook.contacts.server;

import com.facebook.fbservice.service.OperationType;

/**
 * The contacts operations that go through the blue service.
 */
public final class ContactsOperationTypes {
  /**
   * Fetches the chat contexts of the viewer's friends into the dynamic contact data cache; takes
   * no parameters.
   */
  public static final OperationType FETCH_CHAT_CONTEXTS = new OperationType("fetch_chat_contexts");

  /**
   * Fetches one contact; the bundle holds its FetchContactParams under "fetchContactParams", and
   * the result is a FetchContactResult.
   */
  public static final OperationType FETCH_CONTACT = new OperationType("fetch_contact");

  /**
   * Brings the contacts store up to the server's contact list: the whole list the first time, its
   * changes since then afterwards; takes no parameters.
   */
  public static final OperationType ENSURE_CONTACTS_SYNC = new OperationType("ensure_contacts_sync");

  private ContactsOperationTypes() {
  }
}
