package com.facebook.messages.ipc;

import javax.inject.Inject;

/**
 * Bound by {@link MessagesIpcModule} for the screens that open the primary message inbox; no
 * caller asks it for an intent yet.
 */
public class PrimaryMessageInboxIntentBuilder {
  @Inject
  public PrimaryMessageInboxIntentBuilder() {
  }
}
