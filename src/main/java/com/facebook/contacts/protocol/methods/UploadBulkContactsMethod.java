package com.facebook.contacts.protocol.methods;

import javax.inject.Inject;

/**
 * The server method that uploads the phone's address book in bulk, which the contacts web module
 * binds. Nothing in this tree runs it yet, so it has no request of its own.
 */
public class UploadBulkContactsMethod {
  @Inject
  public UploadBulkContactsMethod() {
  }
}
