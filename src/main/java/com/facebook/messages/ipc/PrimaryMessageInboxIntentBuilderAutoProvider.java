/*
 * Supplies a new PrimaryMessageInboxIntentBuilder on each get(); the provider keeps no state
 * between calls.
 */
package com.facebook.messages.ipc;

import com.facebook.inject.AbstractProvider;

public final class PrimaryMessageInboxIntentBuilderAutoProvider
    extends AbstractProvider<PrimaryMessageInboxIntentBuilder> {
  @Override
  public PrimaryMessageInboxIntentBuilder get() {
    return new PrimaryMessageInboxIntentBuilder();
  }
}
