package com.facebook.contacts.protocol.methods;

import javax.inject.Inject;

/**
 * The server method that creates a contact claim (a phone number or an email of the user), which
 * the contacts web module binds. Nothing in this tree runs it yet, so it has no request of its
 * own.
 */
public class CreateContactClaimMethod {
  @Inject
  public CreateContactClaimMethod() {
  }
}
