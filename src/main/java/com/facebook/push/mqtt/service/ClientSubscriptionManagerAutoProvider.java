/*
 * Returns a fresh, empty ClientSubscriptionManager on each get, with no dependencies.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class ClientSubscriptionManagerAutoProvider
    extends AbstractProvider<ClientSubscriptionManager> {

  @Override
  public ClientSubscriptionManager get() {
    return new ClientSubscriptionManager();
  }
}
