/*
 * Builds a new ForceAutoSubscriberUpdate per get, wired to the injector's
 * ClientSubscriptionAutoSubscriber.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class ForceAutoSubscriberUpdateAutoProvider
    extends AbstractProvider<ForceAutoSubscriberUpdate> {

  @Override
  public ForceAutoSubscriberUpdate get() {
    return new ForceAutoSubscriberUpdate(
        getInstance(ClientSubscriptionAutoSubscriber.class));
  }
}
