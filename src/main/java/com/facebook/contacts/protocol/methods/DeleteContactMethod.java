package com.facebook.contacts.protocol.methods;

import javax.inject.Inject;

/**
 * The server method that deletes one of the user's contacts, which the contacts web module binds.
 * Nothing in this tree runs it yet, so it has no request of its own.
 */
public class DeleteContactMethod {
  @Inject
  public DeleteContactMethod() {
  }
}
