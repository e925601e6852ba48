package com.facebook.push.mqtt.service;

import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.google.common.collect.ImmutableMap;

/**
 * A feature's MQTT topics, each with when it is to be subscribed. The members of the
 * {@link MqttTopicList} set are subscribed by ClientSubscriptionAutoSubscriber.
 */
public interface IProvideSubscribeTopics {
  ImmutableMap<SubscribeTopic, SubscribeWhen> get();
}
