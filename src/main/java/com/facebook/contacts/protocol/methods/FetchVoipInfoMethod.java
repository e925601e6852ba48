package com.facebook.contacts.protocol.methods;

import javax.inject.Inject;

/**
 * The server method that fetches the voice-call info of contacts, which the contacts web module
 * binds. Nothing in this tree runs it yet, so it has no request of its own.
 */
public class FetchVoipInfoMethod {
  @Inject
  public FetchVoipInfoMethod() {
  }
}
