/*
 * Builds a new auto-subscriber per get; its providers come as a lazy set of those bound under
 * MqttTopicList, so they are resolved only when first read.
 */
package com.facebook.push.mqtt.service;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.inject.AbstractProvider;

public final class ClientSubscriptionAutoSubscriberAutoProvider
    extends AbstractProvider<ClientSubscriptionAutoSubscriber> {

  @Override
  public ClientSubscriptionAutoSubscriber get() {
    return new ClientSubscriptionAutoSubscriber(
        getSetLazyWithAnnotation(IProvideSubscribeTopics.class, MqttTopicList.class),
        getInstance(ClientSubscriptionManager.class),
        getInstance(LoggedInUserAuthDataStore.class));
  }
}
