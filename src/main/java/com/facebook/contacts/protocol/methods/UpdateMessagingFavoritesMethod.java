package com.facebook.contacts.protocol.methods;

import javax.inject.Inject;

/**
 * The server method that updates the user's messaging favorites, which the contacts web module
 * binds. Nothing in this tree runs it yet, so it has no request of its own.
 */
public class UpdateMessagingFavoritesMethod {
  @Inject
  public UpdateMessagingFavoritesMethod() {
  }
}
