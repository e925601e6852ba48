package com.facebook.push.mqtt.service;

import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The MQTT topics this client process wants, each with when it is to be subscribed. Replaced as a
 * whole by ClientSubscriptionAutoSubscriber; cleared when the user logs out.
 */
@ThreadSafe
@Singleton
public class ClientSubscriptionManager {

  @GuardedBy("this")
  private ImmutableMap<SubscribeTopic, SubscribeWhen> subscriptions = ImmutableMap.of();

  @Inject
  public ClientSubscriptionManager() {
  }

  /**
   * Replaces the wanted topics. Returns whether they changed.
   */
  public synchronized boolean setSubscriptions(ImmutableMap<SubscribeTopic, SubscribeWhen> topics) {
    if (subscriptions.equals(topics)) {
      return false;
    }
    subscriptions = topics;
    return true;
  }

  public synchronized ImmutableMap<SubscribeTopic, SubscribeWhen> getSubscriptions() {
    return subscriptions;
  }

  public synchronized void clear() {
    subscriptions = ImmutableMap.of();
  }
}
