/*
 * Builds a ChatHeadsActivityListener from the broadcaster and product instances it looks up. get
 * makes a new listener on every call, so any sharing of one listener comes from the scope of its
 * binding.
 */
package com.facebook.chatheads.ipc;

import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;

public final class ChatHeadsActivityListenerAutoProvider extends AbstractProvider<ChatHeadsActivityListener> {
  @Override
  public ChatHeadsActivityListener get() {
    return createActivityListener();
  }

  public ChatHeadsActivityListener createActivityListener() {
    return new ChatHeadsActivityListener(getInstance(ChatHeadsBroadcaster.class), getInstance(Product.class));
  }
}
