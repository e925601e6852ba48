package com.facebook.messaging.forcemessenger;

/**
 * How far the user is pushed from in-app messages to the Messenger app.
 */
public enum ForceMessenger$Stage {
  NOT_IN_EXPERIMENT,
  INSTALL_LATER,
  INSTALL_NOW,
  REDIRECT
}
