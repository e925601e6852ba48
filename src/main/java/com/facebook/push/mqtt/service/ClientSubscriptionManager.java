package com.facebook.push.mqtt.service;

import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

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

  // Topics a client asked for itself (a live GraphQL subscription), kept apart from the gathered
  // ones that setSubscriptions replaces.
  @GuardedBy("this")
  private ImmutableSet<SubscribeTopic> requestedTopics = ImmutableSet.of();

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

  /**
   * Adds and drops topics a client asked for itself; they stay subscribed (always) until that
   * client drops them or the user logs out. Returns whether they changed.
   */
  public synchronized boolean updateSubscriptions(
      Collection<SubscribeTopic> topicsToAdd, Collection<SubscribeTopic> topicsToRemove) {
    Set<SubscribeTopic> topics = new LinkedHashSet<SubscribeTopic>(requestedTopics);
    topics.addAll(topicsToAdd);
    topics.removeAll(topicsToRemove);
    if (topics.equals(requestedTopics)) {
      return false;
    }
    requestedTopics = ImmutableSet.copyOf(topics);
    return true;
  }

  /** The gathered topics, and the requested ones that are not among them (as SUBSCRIBE_ALWAYS). */
  public synchronized ImmutableMap<SubscribeTopic, SubscribeWhen> getSubscriptions() {
    if (requestedTopics.isEmpty()) {
      return subscriptions;
    }
    ImmutableMap.Builder<SubscribeTopic, SubscribeWhen> builder = ImmutableMap.builder();
    builder.putAll(subscriptions);
    for (SubscribeTopic topic : requestedTopics) {
      if (!subscriptions.containsKey(topic)) {
        builder.put(topic, SubscribeWhen.SUBSCRIBE_ALWAYS);
      }
    }
    return builder.build();
  }

  public synchronized void clear() {
    subscriptions = ImmutableMap.of();
    requestedTopics = ImmutableSet.of();
  }
}
