package com.facebook.push.mqtt.service;

import android.os.IBinder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What one edit of the subscription tracker changed: the topics to subscribe (each at its
 * quality of service) and unsubscribe on the connection, and the peer binders added and removed.
 */
public class SubscriptionChangeResult {
  private final ImmutableMap<String, Integer> topicsToSubscribe;
  private final ImmutableList<String> topicsToUnsubscribe;
  private final ImmutableList<IBinder> addedBinders;
  private final ImmutableList<IBinder> removedBinders;

  private SubscriptionChangeResult(Builder builder) {
    this.topicsToSubscribe = ImmutableMap.copyOf(builder.topicsToSubscribe);
    this.topicsToUnsubscribe = ImmutableList.copyOf(builder.topicsToUnsubscribe);
    this.addedBinders = ImmutableList.copyOf(builder.addedBinders);
    this.removedBinders = ImmutableList.copyOf(builder.removedBinders);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public ImmutableList<String> getTopicsToSubscribe() {
    return topicsToSubscribe.keySet().asList();
  }

  /**
   * The quality of service a topic of {@link #getTopicsToSubscribe} is to be subscribed at.
   */
  public int getQos(String topic) {
    Integer qos = topicsToSubscribe.get(topic);
    return qos == null ? 0 : qos;
  }

  public ImmutableList<String> getTopicsToUnsubscribe() {
    return topicsToUnsubscribe;
  }

  public ImmutableList<IBinder> getAddedBinders() {
    return addedBinders;
  }

  public ImmutableList<IBinder> getRemovedBinders() {
    return removedBinders;
  }

  /**
   * Collects the changes; a topic or binder named last on one side wins.
   */
  public static class Builder {
    private final Map<String, Integer> topicsToSubscribe = new LinkedHashMap<>();
    private final Set<String> topicsToUnsubscribe = new LinkedHashSet<>();
    private final Set<IBinder> addedBinders = new LinkedHashSet<>();
    private final Set<IBinder> removedBinders = new LinkedHashSet<>();

    public Builder addTopic(String topic, int qos) {
      topicsToUnsubscribe.remove(topic);
      topicsToSubscribe.put(topic, qos);
      return this;
    }

    public Builder removeTopic(String topic) {
      topicsToSubscribe.remove(topic);
      topicsToUnsubscribe.add(topic);
      return this;
    }

    public Builder addBinder(IBinder binder) {
      removedBinders.remove(binder);
      addedBinders.add(binder);
      return this;
    }

    public Builder removeBinder(IBinder binder) {
      addedBinders.remove(binder);
      removedBinders.add(binder);
      return this;
    }

    public SubscriptionChangeResult build() {
      return new SubscriptionChangeResult(this);
    }
  }
}
