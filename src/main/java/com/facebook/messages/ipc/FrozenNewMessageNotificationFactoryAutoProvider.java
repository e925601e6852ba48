/*
 * Hands the injector a new FrozenNewMessageNotificationFactory on each get(), built with its
 * no-argument constructor.
 */
package com.facebook.messages.ipc;

import com.facebook.inject.AbstractProvider;

public final class FrozenNewMessageNotificationFactoryAutoProvider
    extends AbstractProvider<FrozenNewMessageNotificationFactory> {
  @Override
  public FrozenNewMessageNotificationFactory get() {
    return new FrozenNewMessageNotificationFactory();
  }
}
